/*
 * Reads and writes ServerErrorDto as a JSON object and hands each field to a nested Moshi adapter.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ServerErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerErrorDto>() {

    /**
     * The index of each name here must match the branch numbers in fromJson: 0 is serviceError and
     * 1 is systemError.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceError", "systemError")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "serviceError")

    private val nullableSystemErrorDtoAdapter: JsonAdapter<SystemErrorDto?> = moshi.adapter<SystemErrorDto?>(SystemErrorDto::class.java, emptySet(), "systemError")

    override fun fromJson(reader: JsonReader): ServerErrorDto {
        // Keys that are absent leave their field null, so an input of {} gives an object with both
        // fields null. A repeated key keeps the last value read.
        var serviceError: String? = null
        var systemError: SystemErrorDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceError = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    systemError = nullableSystemErrorDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for names not in options, so both the name and its
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServerErrorDto(
            serviceError = serviceError,
            systemError = systemError,
        )
    }

    /**
     * Both names are always written in this order, each followed by whatever its adapter writes
     * for a value that may be null.
     */
    override fun toJson(writer: JsonWriter, value_: ServerErrorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceError")
        nullableStringAdapter.toJson(writer, value_.serviceError)
        writer.name("systemError")
        nullableSystemErrorDtoAdapter.toJson(writer, value_.systemError)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of "GeneratedJsonAdapter(ServerErrorDto)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("ServerErrorDto").append(')')
    }
}
