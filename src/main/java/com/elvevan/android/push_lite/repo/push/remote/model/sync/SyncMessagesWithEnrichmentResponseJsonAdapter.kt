/*
 * Converts SyncMessagesWithEnrichmentResponse to and from a JSON object with five optional keys,
 * using Moshi. The constructor gets one delegate adapter per field type from the given Moshi
 * instance. Both fromJson and toJson pass every field through those delegates. Reading matches
 * keys by their position in the options list, so that list and the when branches must stay in the
 * same order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SyncMessagesWithEnrichmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncMessagesWithEnrichmentResponse>() {

    /**
     * Key order fixes the indices that selectName returns: index 0 maps to needYetAnotherRequest
     * and index 4 to needSessionKey. These are the wire names, and toJson writes them back exactly
     * as listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("needYetAnotherRequest", "nextSyncToken", "pushMessage", "readMessageId", "needSessionKey")
    /**
     * Both boolean fields share this adapter. The boxed type lets a JSON null decode to null
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needYetAnotherRequest")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextSyncToken")
    private val nullableListOfPushMessageDtoAdapter: JsonAdapter<List<PushMessageDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PushMessageDto::class.java), emptySet(), "pushMessages")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "readMessageIds")

    override fun fromJson(reader: JsonReader): SyncMessagesWithEnrichmentResponse {
        reader.beginObject()
        var needYetAnotherRequest: Boolean? = null
        var nextSyncToken: String? = null
        var pushMessages: List<PushMessageDto>? = null
        var readMessageIds: List<String>? = null
        var needSessionKey: Boolean? = null

        // A key that is absent leaves its local at null. A key that appears twice keeps the value
        // that was read last.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the value are consumed so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> needYetAnotherRequest = nullableBooleanAdapter.fromJson(reader)
                1 -> nextSyncToken = nullableStringAdapter.fromJson(reader)
                2 -> pushMessages = nullableListOfPushMessageDtoAdapter.fromJson(reader)
                3 -> readMessageIds = nullableListOfStringAdapter.fromJson(reader)
                4 -> needSessionKey = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return SyncMessagesWithEnrichmentResponse(
            needYetAnotherRequest,
            nextSyncToken,
            pushMessages,
            readMessageIds,
            needSessionKey,
        )
    }

    override fun toJson(writer: JsonWriter, value: SyncMessagesWithEnrichmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written even when its value is null. Whether a null pair appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("needYetAnotherRequest")
        nullableBooleanAdapter.toJson(writer, value.needYetAnotherRequest)
        writer.name("nextSyncToken")
        nullableStringAdapter.toJson(writer, value.nextSyncToken)
        writer.name("pushMessage")
        nullableListOfPushMessageDtoAdapter.toJson(writer, value.pushMessages)
        writer.name("readMessageId")
        nullableListOfStringAdapter.toJson(writer, value.readMessageIds)
        writer.name("needSessionKey")
        nullableBooleanAdapter.toJson(writer, value.needSessionKey)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("SyncMessagesWithEnrichmentResponse").append(')')
        }
    }
}
