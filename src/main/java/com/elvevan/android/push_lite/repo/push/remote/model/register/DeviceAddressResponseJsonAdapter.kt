/*
 * Converts DeviceAddressResponse to and from a JSON object with the keys deviceAddress and
 * devicePubKey. fromJson loops over the names, stores each known value in a local, skips unknown
 * keys, and builds the response after endObject. toJson writes both keys in a fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.register

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceAddressResponse>() {
  /**
   * Indexes 0 and 1 match the branches in fromJson, so reordering these names would swap which
   * local receives each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress", "devicePubKey")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddressWrapper")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "devicePubKey")

  override fun toString(): String = "GeneratedJsonAdapter(DeviceAddressResponse)"

  override fun fromJson(reader: JsonReader): DeviceAddressResponse {
    var _reader_deviceAddressWrapper: DeviceAddressWrapper? = null
    var _reader_devicePubKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            _reader_deviceAddressWrapper = deviceAddressWrapperAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("deviceAddressWrapper", "deviceAddress", reader)
        // Unlike deviceAddress, this has no null check, and an absent devicePubKey key leaves the
        // local null.
        1 -> _reader_devicePubKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // deviceAddress must have appeared with a non-null value. Otherwise missingProperty reports
    // both the Kotlin name deviceAddressWrapper and the JSON name deviceAddress.
    return DeviceAddressResponse(_reader_deviceAddressWrapper ?:
        throw Util.missingProperty("deviceAddressWrapper", "deviceAddress", reader),
        _reader_devicePubKey)
  }

  override fun toJson(writer: JsonWriter, value_: DeviceAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddressWrapper)
    // devicePubKey is written even when it is null, and the null is passed on to the nullable
    // adapter.
    writer.name("devicePubKey")
    nullableStringAdapter.toJson(writer, value_.devicePubKey)
    writer.endObject()
  }
}
