/*
 * Reads and writes ResetCounterSyncRequest as a JSON object whose single key, deviceAddress, is
 * delegated to a DeviceAddressWrapper adapter fetched from Moshi once at construction.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResetCounterSyncRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetCounterSyncRequest>() {
  /**
   * 45 is the 21-character prefix, the 23-character type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResetCounterSyncRequest").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  public override fun fromJson(reader: JsonReader): ResetCounterSyncRequest {
    // Kept nullable so that an absent key can be detected after the loop; a JSON null and a
    // missing key both end in an exception.
    var deviceAddress: DeviceAddressWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects, so the loop
          // resumes at the next name and endObject finds the object fully read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetCounterSyncRequest(
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResetCounterSyncRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
    writer.endObject()
  }
}
