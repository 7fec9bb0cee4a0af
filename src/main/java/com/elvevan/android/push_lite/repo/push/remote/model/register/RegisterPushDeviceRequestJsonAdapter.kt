/*
 * Converts RegisterPushDeviceRequest to and from a JSON object with the keys deviceAddress and
 * pushDeviceInfo, handing each value to a nested adapter fetched from the Moshi instance at
 * construction. fromJson collects values in local variables while walking the object and builds
 * the request only after endObject, so required-field checks run once all keys have been read.
 * toJson writes both names in a fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.register

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushDeviceInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterPushDeviceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPushDeviceRequest>() {
  /**
   * Capacity 47 is the 21-character prefix plus the 25-character type name plus the closing
   * parenthesis, so the builder never needs to grow.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RegisterPushDeviceRequest").append(')')
  }

  /**
   * selectName returns the position in this list, so 0 is deviceAddress and 1 is pushDeviceInfo;
   * reordering these names requires changing the branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress", "pushDeviceInfo")

  private val nullableDeviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper?> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val pushDeviceInfoDtoAdapter: JsonAdapter<PushDeviceInfoDto> =
      moshi.adapter(PushDeviceInfoDto::class.java, emptySet(), "pushDeviceAnalyticsInfoDto")

  public override fun fromJson(reader: JsonReader): RegisterPushDeviceRequest {
    var deviceAddress: DeviceAddressWrapper? = null
    var pushDeviceAnalyticsInfoDto: PushDeviceInfoDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceAddress = nullableDeviceAddressWrapperAdapter.fromJson(reader)
        // The JSON key pushDeviceInfo fills the property pushDeviceAnalyticsInfoDto. An explicit
        // null fails here at once, while an absent key fails later in missingProperty.
        // deviceAddress accepts both null and absence, and a repeated key keeps its last value.
        1 -> pushDeviceAnalyticsInfoDto = pushDeviceInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushDeviceAnalyticsInfoDto", "pushDeviceInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterPushDeviceRequest(
        deviceAddress = deviceAddress,
        pushDeviceAnalyticsInfoDto = pushDeviceAnalyticsInfoDto ?: throw Util.missingProperty("pushDeviceAnalyticsInfoDto", "pushDeviceInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterPushDeviceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    nullableDeviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
    writer.name("pushDeviceInfo")
    pushDeviceInfoDtoAdapter.toJson(writer, value_.pushDeviceAnalyticsInfoDto)
    writer.endObject()
  }
}
