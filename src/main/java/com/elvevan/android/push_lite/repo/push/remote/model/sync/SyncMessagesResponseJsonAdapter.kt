/*
 * Converts SyncMessagesResponse to and from a JSON object through Moshi. Adapters for each value
 * type are fetched from the Moshi instance once, at construction, and reused by both directions.
 * fromJson walks the object's keys, matches each one to an index in options, and hands the value
 * to the matching adapter. toJson writes all five keys in a fixed order. Every property is
 * nullable, so no key is required when reading.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SyncMessagesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SyncMessagesResponse>() {
  /**
   * The index of each name is the branch number in fromJson's when, so reordering these names
   * means renumbering those branches. The keys "pushMessage" and "readMessageId" are singular,
   * while the properties they fill are plural lists.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("needYetAnotherRequest",
      "nextSyncToken", "pushMessage", "readMessageId", "needSessionKey")

  /**
   * needYetAnotherRequest and needSessionKey share this adapter. javaObjectType asks for the boxed
   * Boolean, so a JSON null can come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needYetAnotherRequest")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextSyncToken")

  /**
   * newParameterizedType builds the List<PushMessageDto> type, so Moshi returns a list adapter
   * that parses each element as a PushMessageDto.
   */
  private val nullableListOfPushMessageDtoAdapter: JsonAdapter<List<PushMessageDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PushMessageDto::class.java),
      emptySet(), "pushMessages")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "readMessageIds")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): SyncMessagesResponse {
    reader.beginObject()
    var needYetAnotherRequest: Boolean? = null
    var nextSyncToken: String? = null
    var pushMessages: List<PushMessageDto>? = null
    var readMessageIds: List<String>? = null
    var needSessionKey: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unmatched name is not consumed by selectName, so both the name and its value are
          // skipped to keep the reader lined up on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> needYetAnotherRequest = nullableBooleanAdapter.fromJson(reader)
        1 -> nextSyncToken = nullableStringAdapter.fromJson(reader)
        2 -> pushMessages = nullableListOfPushMessageDtoAdapter.fromJson(reader)
        3 -> readMessageIds = nullableListOfStringAdapter.fromJson(reader)
        4 -> needSessionKey = nullableBooleanAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return SyncMessagesResponse(
      needYetAnotherRequest = needYetAnotherRequest,
      nextSyncToken = nextSyncToken,
      pushMessages = pushMessages,
      readMessageIds = readMessageIds,
      needSessionKey = needSessionKey,
    )
  }

  @Suppress("DEPRECATION")
  public override fun toJson(writer: JsonWriter, value_: SyncMessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("needYetAnotherRequest")
    nullableBooleanAdapter.toJson(writer, value_.needYetAnotherRequest)
    writer.name("nextSyncToken")
    nullableStringAdapter.toJson(writer, value_.nextSyncToken)
    // These are the same singular key names that options reads, so the output parses back through
    // fromJson.
    writer.name("pushMessage")
    nullableListOfPushMessageDtoAdapter.toJson(writer, value_.pushMessages)
    writer.name("readMessageId")
    nullableListOfStringAdapter.toJson(writer, value_.readMessageIds)
    writer.name("needSessionKey")
    nullableBooleanAdapter.toJson(writer, value_.needSessionKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SyncMessagesResponse").append(')') }
}
