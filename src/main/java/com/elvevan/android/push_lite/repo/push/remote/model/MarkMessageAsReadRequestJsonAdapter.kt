/*
 * Moshi adapter that converts MarkMessageAsReadRequest to and from JSON. It hands the nested
 * address and the string list to adapters taken from the given Moshi once, at construction.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarkMessageAsReadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarkMessageAsReadRequest>() {

    /**
     * selectName returns indexes in this order: 0 for deviceAddress, 1 for readMessageId, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress", "readMessageId")

    private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
        moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "readMessageId")

    /**
     * The capacity of 46 matches the exact length of
     * GeneratedJsonAdapter(MarkMessageAsReadRequest).
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MarkMessageAsReadRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MarkMessageAsReadRequest {
        reader.beginObject()
        var deviceAddress: DeviceAddressWrapper? = null
        var readMessageId: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, so a present null is
                // rejected just like a missing field.
                0 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
                1 -> readMessageId = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readMessageId", "readMessageId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the reader would be left
                    // pointing at an orphan value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws missingProperty here. If a key appears twice, the
        // last value wins because the loop overwrites it.
        return MarkMessageAsReadRequest(
            deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader),
            readMessageId = readMessageId ?: throw Util.missingProperty("readMessageId", "readMessageId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes both fields, in a fixed order: deviceAddress, then readMessageId.
        writer.beginObject()
        writer.name("deviceAddress")
        deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
        writer.name("readMessageId")
        listOfStringAdapter.toJson(writer, value_.readMessageId)
        writer.endObject()
    }
}
