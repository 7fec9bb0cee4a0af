/*
 * Reads and writes DeviceSettingsDto JSON while keeping the Kotlin default for sendRemoteEvents.
 * fromJson records which properties were present in a bit mask. When every property was read, it
 * calls the primary constructor directly. Otherwise it reflectively calls the synthetic
 * constructor, which takes the mask and fills in the defaults. That constructor is looked up once
 * and cached in a volatile field.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DeviceSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sendRemoteEvents")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "sendRemoteEvents")

    /**
     * This cache is filled lazily. If several first calls run at once, each may do the lookup, but
     * they all store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceSettingsDto>? = null

    override fun fromJson(reader: JsonReader): DeviceSettingsDto {
        var sendRemoteEventsValue: Boolean? = false
        reader.beginObject()
        // All bits set means every parameter still wants its default; bit 0 stands for
        // sendRemoteEvents.
        var mask: Int = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sendRemoteEventsValue = booleanAdapter.fromJson(reader)
                    if (sendRemoteEventsValue == null) {
                        throw Util.unexpectedNull("sendRemoteEvents", "sendRemoteEvents", reader)
                    }
                    // Clearing bit 0 marks the field as supplied, e.g. -1 becomes -2 (0xfffffffe).
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when the key was present, so no default is needed.
        if (mask == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return DeviceSettingsDto(
                sendRemoteEvents = sendRemoteEventsValue!!
            )
        } else {
            // If the key was absent, the constructor gets the mask with bit 0 still set and
            // applies the false default itself, so the initial false local is not used.
            val localConstructor: Constructor<DeviceSettingsDto> = this.constructorRef ?:
                DeviceSettingsDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                sendRemoteEventsValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceSettingsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sendRemoteEvents")
        booleanAdapter.toJson(writer, value_.sendRemoteEvents)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("DeviceSettingsDto")
            append(')')
        }.toString()
    }
}
