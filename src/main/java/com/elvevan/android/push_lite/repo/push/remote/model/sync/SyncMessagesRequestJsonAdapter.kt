/*
 * Maps SyncMessagesRequest to and from a JSON object with four keys. It uses an int adapter, a
 * DeviceAddressWrapper adapter and one string adapter that serves both sessionKey and syncToken.
 * fromJson fills nullable locals in whatever key order arrives and checks the required ones only
 * after endObject. toJson writes the four names in declaration order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SyncMessagesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncMessagesRequest>() {
  /**
   * 41 is the 21-character prefix plus the 19-character type name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SyncMessagesRequest").append(')')
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("batchSize", "deviceAddress", "sessionKey", "syncToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "batchSize")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionKey")

  public override fun fromJson(reader: JsonReader): SyncMessagesRequest {
    // Boxed and null-initialised so that a missing batchSize is detectable; a plain Int would
    // default to 0 and hide the absence.
    var batchSize: Int? = null
    var deviceAddress: DeviceAddressWrapper? = null
    var sessionKey: String? = null
    var syncToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> batchSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchSize",
            "batchSize", reader)
        1 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceAddress",
            "deviceAddress", reader)
        // For example, {"batchSize":20,"deviceAddress":{...}} yields a request with batchSize 20
        // and with sessionKey and syncToken both null, because absent keys and null values are
        // treated alike.
        2 -> sessionKey = nullableStringAdapter.fromJson(reader)
        3 -> syncToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SyncMessagesRequest(
        batchSize = batchSize ?: throw Util.missingProperty("batchSize", "batchSize", reader),
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress",
            "deviceAddress", reader),
        sessionKey = sessionKey,
        syncToken = syncToken,
    )
  }

  /**
   * Nullable sessionKey and syncToken are passed to the string adapter as null rather than
   * skipped, so their names are still emitted to the writer.
   */
  public override fun toJson(writer: JsonWriter, value_: SyncMessagesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batchSize")
    intAdapter.toJson(writer, value_.batchSize)
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
    writer.name("sessionKey")
    nullableStringAdapter.toJson(writer, value_.sessionKey)
    writer.name("syncToken")
    nullableStringAdapter.toJson(writer, value_.syncToken)
    writer.endObject()
  }
}
