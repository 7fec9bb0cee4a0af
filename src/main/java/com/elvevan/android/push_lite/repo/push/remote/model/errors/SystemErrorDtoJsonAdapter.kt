/*
 * Reads and writes SystemErrorDto as a JSON object with two required string fields, and rejects a
 * null value or a missing key for either one.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SystemErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SystemErrorDto>() {

    /**
     * The indexes match the branches in fromJson: 0 is errorCode and 1 is errorDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorDescription")

    /**
     * This one non-null String adapter serves both fields, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): SystemErrorDto {
        var errorCode: String? = null
        var errorDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either field throws unexpectedNull, naming that field, as
                    // soon as it is read.
                    errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                }
                1 -> {
                    errorDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorDescription", "errorDescription", reader)
                }
                -1 -> {
                    // Names outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // errorCode is checked before errorDescription, so when both are missing the exception
        // names errorCode.
        return SystemErrorDto(
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            errorDescription = errorDescription ?: throw Util.missingProperty("errorDescription", "errorDescription", reader),
        )
    }

    /**
     * A null value throws. Otherwise both fields are written in this fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: SystemErrorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorDescription")
        stringAdapter.toJson(writer, value_.errorDescription)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of "GeneratedJsonAdapter(SystemErrorDto)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("SystemErrorDto").append(')')
    }
}
