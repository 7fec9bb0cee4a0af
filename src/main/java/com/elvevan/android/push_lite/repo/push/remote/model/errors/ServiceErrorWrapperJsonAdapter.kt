/*
 * Reads and writes ServiceErrorWrapper as a JSON object holding one required string, and rejects
 * both a null value and a missing key.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceErrorWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceErrorWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("serviceError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "serviceError")

    override fun fromJson(reader: JsonReader): ServiceErrorWrapper {
        var serviceError: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for serviceError throws at once instead of being
                    // stored.
                    serviceError = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceError", "serviceError", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // body do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no serviceError key was read, the variable is still null and missingProperty is
        // thrown. This means {} fails.
        return ServiceErrorWrapper(
            serviceError = serviceError ?: throw Util.missingProperty("serviceError", "serviceError", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceErrorWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceError")
        stringAdapter.toJson(writer, value_.serviceError)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of "GeneratedJsonAdapter(ServiceErrorWrapper)": 21 + 19
     * + 1.
     */
    override fun toString(): String = buildString(capacity = 41) {
        append("GeneratedJsonAdapter(").append("ServiceErrorWrapper").append(')')
    }
}
