/*
 * Reads and writes SyncMessagesWithEnrichmentRequest JSON through Moshi, using adapters for each
 * value type fetched once at construction. fromJson collects each known key into a nullable local
 * and then builds the request. It requires batchSize and deviceAddress, while the four string
 * fields may be absent or null. toJson writes all six keys in a fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SyncMessagesWithEnrichmentRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SyncMessagesWithEnrichmentRequest>() {
  /**
   * The index of each name is the branch number in fromJson's when, so any reordering must be
   * mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batchSize", "deviceAddress",
      "latitude", "longitude", "sessionKey", "syncToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "batchSize")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  /**
   * latitude, longitude, sessionKey and syncToken all share this one adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "latitude")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): SyncMessagesWithEnrichmentRequest {
    reader.beginObject()
    var batchSize: Int? = null
    var deviceAddress: DeviceAddressWrapper? = null
    var latitude: String? = null
    var longitude: String? = null
    var sessionKey: String? = null
    var syncToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required field throws at once. The exception names the property
        // and the JSON key and carries the reader's path.
        0 -> batchSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchSize",
            "batchSize", reader)
        1 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
        2 -> latitude = nullableStringAdapter.fromJson(reader)
        3 -> longitude = nullableStringAdapter.fromJson(reader)
        4 -> sessionKey = nullableStringAdapter.fromJson(reader)
        5 -> syncToken = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Absence of a required key can only be known once endObject has run. That is why a missing
    // key raises missingProperty while an explicit null raises unexpectedNull.
    return SyncMessagesWithEnrichmentRequest(
      batchSize = batchSize ?: throw Util.missingProperty("batchSize", "batchSize", reader),
      deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress",
          reader),
      latitude = latitude,
      longitude = longitude,
      sessionKey = sessionKey,
      syncToken = syncToken,
    )
  }

  @Suppress("DEPRECATION")
  public override fun toJson(writer: JsonWriter, value_: SyncMessagesWithEnrichmentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batchSize")
    // batchSize is a non-null Int, so it is always written as a number.
    intAdapter.toJson(writer, value_.batchSize)
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("sessionKey")
    nullableStringAdapter.toJson(writer, value_.sessionKey)
    writer.name("syncToken")
    nullableStringAdapter.toJson(writer, value_.syncToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SyncMessagesWithEnrichmentRequest").append(')') }
}
