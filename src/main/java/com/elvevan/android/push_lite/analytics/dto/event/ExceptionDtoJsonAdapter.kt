/*
 * Converts ExceptionDto to and from a JSON object whose single key "values" holds a list, with
 * each element handled by the adapter Moshi supplies for ValueDto.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExceptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExceptionDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "values",
        )

    /**
     * Reads and writes the whole list at once; an empty JSON array yields an empty list, which
     * passes the null check.
     */
    private val listOfValueDtoAdapter: JsonAdapter<List<ValueDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ValueDto::class.java,
            ),
            emptySet(),
            "values",
        )

    override fun fromJson(reader: JsonReader): ExceptionDto {
        var values: List<ValueDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        values =
                            listOfValueDtoAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("values", "values", reader)
                    }

                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // values has no default, so no presence mask or reflective constructor is needed. An
        // absent key fails here with missingProperty once the object is closed, while a JSON null
        // already failed during the read through unexpectedNull.
        return ExceptionDto(
            values = values ?: throw Util.missingProperty("values", "values", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExceptionDto?,
    ) {
        // A null ExceptionDto is refused with NullPointerException rather than written as JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        listOfValueDtoAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    /**
     * Capacity 34 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(
            capacity = 34,
        ) {
            this
                .append("GeneratedJsonAdapter(ExceptionDto)")
        }
}
