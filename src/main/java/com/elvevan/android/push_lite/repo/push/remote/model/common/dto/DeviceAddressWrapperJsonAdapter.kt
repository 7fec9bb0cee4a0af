/*
 * Converts DeviceAddressWrapper to and from a JSON object with a single deviceAddress string. The
 * string itself is handed to Moshi's String adapter.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceAddressWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceAddressWrapper>() {
  /**
   * selectName returns 0 for deviceAddress and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceAddress")

  public override fun fromJson(reader: JsonReader): DeviceAddressWrapper {
    var deviceAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws, and if the key repeats, the last value wins.
          deviceAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceAddress",
              "deviceAddress", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without deviceAddress, such as {}, throws here.
    return DeviceAddressWrapper(
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceAddressWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    stringAdapter.toJson(writer, value_.deviceAddress)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("DeviceAddressWrapper")
      append(')')
    }
}
