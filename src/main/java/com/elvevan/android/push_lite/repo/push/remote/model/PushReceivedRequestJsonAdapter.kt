/*
 * Converts PushReceivedRequest values to and from a JSON object with the keys deviceAddress, lib
 * and serverMessageId. Each value is handed to an adapter that the Moshi instance supplies once,
 * at construction. Reading collects the three values into nullable locals while walking the
 * object, and builds the request only after the object closes and every key has been seen with a
 * non-null value. Writing emits the three keys in a fixed order from the object's properties.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PushReceivedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushReceivedRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0, 1
   * and 2 depend on this order. Reordering the names without renumbering the branches would assign
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress", "lib",
      "serverMessageId")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddressWrapper")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lib")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "serverMessageId")

  public override fun fromJson(reader: JsonReader): PushReceivedRequest {
    var deviceAddressWrapper: DeviceAddressWrapper? = null
    var lib: String? = null
    var serverMessageId: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once rather than at the end of the object. The
        // error names both the Kotlin property deviceAddressWrapper and the JSON key
        // deviceAddress.
        0 -> deviceAddressWrapper = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceAddressWrapper", "deviceAddress", reader)
        1 -> lib = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lib", "lib", reader)
        2 -> serverMessageId = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serverMessageId", "serverMessageId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked only after endObject, so a key that is absent from the input fails
    // here. If a key appears twice, the last value read wins.
    return PushReceivedRequest(
        deviceAddressWrapper = deviceAddressWrapper ?: throw
            Util.missingProperty("deviceAddressWrapper", "deviceAddress", reader),
        lib = lib ?: throw Util.missingProperty("lib", "lib", reader),
        serverMessageId = serverMessageId ?: throw Util.missingProperty("serverMessageId",
                "serverMessageId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PushReceivedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddressWrapper)
    writer.name("lib")
    stringAdapter.toJson(writer, value_.lib)
    writer.name("serverMessageId")
    listOfStringAdapter.toJson(writer, value_.serverMessageId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PushReceivedRequest").append(')') }
}
