/*
 * Reads and writes SdkDto as a JSON object with name and version strings. Unknown keys are
 * skipped, and a null or missing value fails with Moshi's errors.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps SdkDto. Both name and version are required.
 */
class SdkDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SdkDto>() {
    /**
     * The order matters: selectName returns 0 for name and 1 for version, and the when branches
     * depend on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version")

    /**
     * One string adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(SdkDto)"

    override fun fromJson(reader: JsonReader): SdkDto {
        var name: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, and a repeated key keeps its last value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked only after the whole object is read, so {"name":"a"} fails
        // here on version.
        return SdkDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SdkDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both keys, in the same order as options.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
