/*
 * Reads and writes PushDeviceAnalyticsInfoDto as a flat JSON object of four strings and one
 * integer. fromJson collects each recognised field into a nullable local as names arrive, in any
 * order. It builds the DTO only once the object is closed, so a JSON null or an absent key raises
 * a Moshi error that names the field. toJson writes all five fields in declaration order and
 * refuses a null DTO.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushDeviceAnalyticsInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushDeviceAnalyticsInfoDto>() {
    /**
     * selectName returns the position in this list, and fromJson maps positions 0 to 4 to fields.
     * Reordering these names without changing the branches would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appPackage",
            "deviceUid",
            "platform",
            "providerUid",
            "deviceAddress",
        )

    /**
     * A single String adapter is shared by all four text fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appPackage")

    /**
     * A non-integer value such as 2.5 or "2" fails inside this adapter before it reaches the null
     * check below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "platform")

    override fun fromJson(reader: JsonReader): PushDeviceAnalyticsInfoDto {
        var appPackage: String? = null
        var deviceUid: String? = null
        var platform: Int? = null
        var providerUid: String? = null
        var deviceAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    appPackage =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appPackage", "appPackage", reader)

                1 ->
                    deviceUid =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceUid", "deviceUid", reader)

                2 ->
                    platform =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("platform", "platform", reader)

                3 ->
                    providerUid =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("providerUid", "providerUid", reader)

                4 ->
                    deviceAddress =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceAddress", "deviceAddress", reader)

                -1 -> {
                    // Extra server fields, such as "osVersion", are skipped name and value, so
                    // they never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run in argument order, so when several fields are absent the
        // error names the first one, appPackage before deviceUid.
        return PushDeviceAnalyticsInfoDto(
            appPackage = appPackage
                ?: throw Util.missingProperty("appPackage", "appPackage", reader),
            deviceUid = deviceUid
                ?: throw Util.missingProperty("deviceUid", "deviceUid", reader),
            platform = platform
                ?: throw Util.missingProperty("platform", "platform", reader),
            providerUid = providerUid
                ?: throw Util.missingProperty("providerUid", "providerUid", reader),
            deviceAddress = deviceAddress
                ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushDeviceAnalyticsInfoDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // These names must stay identical to the options list so fromJson can read this output
        // back.
        writer.beginObject()
        writer.name("appPackage")
        stringAdapter.toJson(writer, value_.appPackage)
        writer.name("deviceUid")
        stringAdapter.toJson(writer, value_.deviceUid)
        writer.name("platform")
        intAdapter.toJson(writer, value_.platform)
        writer.name("providerUid")
        stringAdapter.toJson(writer, value_.providerUid)
        writer.name("deviceAddress")
        stringAdapter.toJson(writer, value_.deviceAddress)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("PushDeviceAnalyticsInfoDto")
            append(')')
        }
}
