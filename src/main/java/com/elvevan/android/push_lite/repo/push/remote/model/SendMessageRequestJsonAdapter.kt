/*
 * Maps SendMessageRequest to and from a JSON object whose keys deviceAddress, content and
 * systemType are all required. The reader fills one nullable local per key, ignores unknown keys,
 * and constructs the request after the object closes. The writer emits the same three keys in that
 * order. The Kotlin property isSystemMessage travels under the key systemType, so error messages
 * name both.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SendMessageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMessageRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress", "content",
      "systemType")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isSystemMessage")

  public override fun fromJson(reader: JsonReader): SendMessageRequest {
    var deviceAddress: DeviceAddressWrapper? = null
    var content: String? = null
    // Named after the JSON key, this local ends up in isSystemMessage. A JSON null throws, so the
    // flag never silently defaults to false.
    var systemType: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        2 -> systemType = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isSystemMessage", "systemType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that was never seen leaves its local null and throws here, naming the property and
    // the key, for example isSystemMessage and systemType.
    return SendMessageRequest(
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress",
                "deviceAddress", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isSystemMessage = systemType ?: throw Util.missingProperty("isSystemMessage", "systemType",
                reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendMessageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("systemType")
    // The flag is written as JSON true or false under systemType, which is the key the reader
    // expects.
    booleanAdapter.toJson(writer, value_.isSystemMessage)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact output length: 21 for the prefix, 18 for SendMessageRequest and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SendMessageRequest").append(')') }
}
