/*
 * Converts ManageSettingResponse to and from a JSON object whose only recognised key is
 * deviceSettings, and hands the nested value to a DeviceSettingsDto adapter obtained from Moshi.
 * Reading accepts the key at any position among other keys and skips unknown ones. It fails if
 * deviceSettings is null or absent. Writing always emits exactly that one key.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ManageSettingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManageSettingResponse>() {
    /**
     * selectName returns an index into this list, so index 0 must stay deviceSettings to match the
     * first when branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceSettings")

    private val deviceSettingsDtoAdapter: JsonAdapter<DeviceSettingsDto> =
        moshi.adapter(DeviceSettingsDto::class.java, emptySet(), "deviceSettings")

    override fun fromJson(reader: JsonReader): ManageSettingResponse {
        var deviceSettings: DeviceSettingsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    deviceSettings =
                        deviceSettingsDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deviceSettings",
                            "deviceSettings",
                            reader,
                        )

                -1 -> {
                    // Unknown entries such as "theme": {"dark": true} are consumed whole, name and
                    // value, so the loop moves on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If deviceSettings appears twice, the later value wins. If it never appears, this throws
        // only after the whole object has been read.
        return ManageSettingResponse(
            deviceSettings = deviceSettings ?:
                throw Util.missingProperty("deviceSettings", "deviceSettings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ManageSettingResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceSettings")
        deviceSettingsDtoAdapter.toJson(writer, value_.deviceSettings)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ManageSettingResponse").append(')')
    }
}
