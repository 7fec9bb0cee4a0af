/*
 * Converts ManageSettingRequest to and from JSON. The nested pushDeviceInfo object goes to the
 * adapter Moshi resolves for PushDeviceAnalyticsInfoDto when this adapter is built. fromJson
 * ignores unknown keys, keeps the last pushDeviceInfo seen, and throws if it is null or absent.
 * toJson writes that single key and rejects a null request.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManageSettingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManageSettingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pushDeviceInfo")

    private val pushDeviceAnalyticsInfoDtoAdapter: JsonAdapter<PushDeviceAnalyticsInfoDto> =
        moshi.adapter(PushDeviceAnalyticsInfoDto::class.java, emptySet(), "pushDeviceInfo")

    override fun fromJson(reader: JsonReader): ManageSettingRequest {
        var pushDeviceInfo: PushDeviceAnalyticsInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pushDeviceInfo = pushDeviceAnalyticsInfoDtoAdapter.fromJson(reader)
                    // An explicit JSON null is reported as an unexpected null, which is distinct
                    // from a missing key caught after endObject.
                    if (pushDeviceInfo == null) {
                        throw Util.unexpectedNull("pushDeviceInfo", "pushDeviceInfo", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (pushDeviceInfo == null) {
            throw Util.missingProperty("pushDeviceInfo", "pushDeviceInfo", reader)
        }
        return ManageSettingRequest(pushDeviceInfo = pushDeviceInfo)
    }

    override fun toJson(writer: JsonWriter, value_: ManageSettingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key is written by name here, and the delegate adapter writes the nested object under
        // it.
        writer.beginObject()
        writer.name("pushDeviceInfo")
        pushDeviceAnalyticsInfoDtoAdapter.toJson(writer, value_.pushDeviceInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("ManageSettingRequest")
            append(')')
        }.toString()
    }
}
