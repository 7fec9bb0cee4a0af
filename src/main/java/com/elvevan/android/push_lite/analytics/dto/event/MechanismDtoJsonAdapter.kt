/*
 * Converts MechanismDto to and from a JSON object with keys data, handled, synthetic and type,
 * passing each value through adapters obtained from Moshi. In fromJson, data is the only optional
 * property, and a one-bit mask tracks whether its key appeared. If it did not, the object is built
 * through a cached reflective constructor so the declared default of null applies. handled,
 * synthetic and type are required and non-null, and toJson writes all four keys in that order.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MechanismDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MechanismDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "handled",
            "synthetic",
            "type",
        )

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "data",
        )

    /**
     * Shared by handled and synthetic; a JSON null read through it is rejected by the ?: throw
     * that follows each read.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "handled",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    @Volatile
    private var constructorRef: Constructor<MechanismDto>? = null

    override fun fromJson(reader: JsonReader): MechanismDto {
        var data: Map<String, String>? = null
        var handled: Boolean? = null
        var synthetic: Boolean? = null
        var type: String? = null
        // Bit 0 is cleared when data is present, even as JSON null. No other bit is ever touched,
        // so after the loop mask0 is either -1 or 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        data = nullableMapOfStringStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }

                1 ->
                    {
                        handled =
                            booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("handled", "handled", reader)
                    }

                2 ->
                    {
                        synthetic =
                            booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("synthetic", "synthetic", reader)
                    }

                3 ->
                    {
                        type =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("type", "type", reader)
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
        // Example: {"handled":true,"synthetic":false,"type":"x"} leaves mask0 at -1, which is not
        // 0xfffffffe. The else branch then runs, and bit 0 tells the constructor to use data's
        // default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MechanismDto(
                data = data,
                handled = handled ?: throw Util.missingProperty("handled", "handled", reader),
                synthetic = synthetic ?: throw Util.missingProperty("synthetic", "synthetic", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MechanismDto> =
                this.constructorRef ?: MechanismDto::class.java.getDeclaredConstructor(
                    Map::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Boolean::class.java above is the primitive boolean class and Integer.TYPE is
            // primitive int, matching the constructor's parameter types. The required checks run
            // here too, so a missing handled, synthetic or type fails before the constructor is
            // invoked, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                data,
                handled ?: throw Util.missingProperty("handled", "handled", reader),
                synthetic ?: throw Util.missingProperty("synthetic", "synthetic", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MechanismDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written even when data is null; whether that null key reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("data")
        nullableMapOfStringStringAdapter.toJson(writer, value_.data)
        writer.name("handled")
        booleanAdapter.toJson(writer, value_.handled)
        writer.name("synthetic")
        booleanAdapter.toJson(writer, value_.synthetic)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 34 matches the length of the appended text.
     */
    override fun toString(): String =
        buildString(
            capacity = 34,
        ) {
            this
                .append("GeneratedJsonAdapter(MechanismDto)")
        }
}
