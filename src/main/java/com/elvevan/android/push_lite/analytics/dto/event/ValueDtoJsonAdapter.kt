/*
 * Reads and writes ValueDto. Unlike the other adapters nothing is required, so absent, null and
 * unknown keys never make reading throw.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps ValueDto. Every field may be absent or null.
 */
class ValueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValueDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mechanism", "type", "value")

    /**
     * The mechanism adapter comes from Moshi, so MechanismDto's own reading rules apply inside
     * this field.
     */
    private val nullableMechanismDtoAdapter: JsonAdapter<MechanismDto?> =
        moshi.adapter(MechanismDto::class.java, emptySet(), "mechanism")

    /**
     * Shared by type and value, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(ValueDto)"

    override fun fromJson(reader: JsonReader): ValueDto {
        var mechanism: MechanismDto? = null
        var type: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, and both {"type":null} and {} give a null type.
            when (reader.selectName(options)) {
                0 -> mechanism = nullableMechanismDtoAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"value":"v","x":1} gives ValueDto(null, null, "v").
        return ValueDto(mechanism = mechanism, type = type, value = value)
    }

    override fun toJson(writer: JsonWriter, value_: ValueDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written. A null field goes out as JSON null only when the writer
        // serializes nulls; otherwise its name is dropped as well.
        writer.beginObject()
        writer.name("mechanism")
        nullableMechanismDtoAdapter.toJson(writer, value_.mechanism)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
