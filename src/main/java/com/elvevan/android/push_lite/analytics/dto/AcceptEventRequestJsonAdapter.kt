/*
 * Converts AcceptEventRequest to and from JSON with Moshi, handing each field to the adapter Moshi
 * supplies for its type. fromJson walks the object's keys once and matches them against a fixed
 * option table. It keeps the last value seen for each key and fails if either field is null or
 * absent. toJson always writes both keys in a fixed order. The two nested adapters are resolved
 * once, when this adapter is built, so later calls reuse them.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.elvevan.android.push_lite.analytics.dto.event.EventDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptEventRequest>() {
    /**
     * Index order matters: selectName returns 0 for event and 1 for pushDeviceInfo, and the when
     * branches below rely on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "pushDeviceInfo")

    private val eventDtoAdapter: JsonAdapter<EventDto> = moshi.adapter(EventDto::class.java, emptySet(), "event")

    private val pushDeviceAnalyticsInfoDtoAdapter: JsonAdapter<PushDeviceAnalyticsInfoDto> = moshi.adapter(PushDeviceAnalyticsInfoDto::class.java, emptySet(), "pushDeviceInfo")

    override fun fromJson(reader: JsonReader): AcceptEventRequest {
        var eventValue: EventDto? = null
        var pushDeviceInfo: PushDeviceAnalyticsInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    eventValue = eventDtoAdapter.fromJson(reader)
                    if (eventValue == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }

                1 -> {
                    pushDeviceInfo = pushDeviceAnalyticsInfoDtoAdapter.fromJson(reader)
                    if (pushDeviceInfo == null) {
                        throw Util.unexpectedNull("pushDeviceInfo", "pushDeviceInfo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, and that is reported here as a
        // missing property rather than an unexpected null.
        if (eventValue == null) {
            throw Util.missingProperty("event", "event", reader)
        }
        if (pushDeviceInfo == null) {
            throw Util.missingProperty("pushDeviceInfo", "pushDeviceInfo", reader)
        }
        return AcceptEventRequest(eventValue, pushDeviceInfo)
    }

    override fun toJson(writer: JsonWriter, value_: AcceptEventRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventDtoAdapter.toJson(writer, value_.event)
        writer.name("pushDeviceInfo")
        pushDeviceAnalyticsInfoDtoAdapter.toJson(writer, value_.pushDeviceInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("AcceptEventRequest")
            append(')')
        }.toString()
    }
}
