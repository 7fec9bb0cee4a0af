/*
 * Reads and writes ReceivedRequest as a JSON object with two required keys, deviceAddress and
 * receivedMessageId, handing each value to a Moshi adapter created once per adapter instance.
 * Parsing skips unrecognized keys and throws when either known key is null or absent. Writing
 * emits both keys in the same order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReceivedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceivedRequest>() {
  /**
   * Index 0 maps to deviceAddress and 1 to receivedMessageId in the when below; selectName returns
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress",
      "receivedMessageId")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "receivedMessageId")

  public override fun fromJson(reader: JsonReader): ReceivedRequest {
    var deviceAddress: DeviceAddressWrapper? = null
    var receivedMessageId: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
        1 -> receivedMessageId = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("receivedMessageId", "receivedMessageId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so both calls are needed before the loop
          // asks for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceivedRequest(
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress",
                "deviceAddress", reader),
        receivedMessageId = receivedMessageId ?: throw
            Util.missingProperty("receivedMessageId", "receivedMessageId", reader)
    )
  }

  /**
   * Only non-null requests are accepted here; wrapping the adapter with nullSafe is the way to
   * write JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ReceivedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
    writer.name("receivedMessageId")
    listOfStringAdapter.toJson(writer, value_.receivedMessageId)
    writer.endObject()
  }

  /**
   * Capacity 37 matches the output length: 21 characters for the prefix, 15 for ReceivedRequest
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReceivedRequest").append(')') }
}
