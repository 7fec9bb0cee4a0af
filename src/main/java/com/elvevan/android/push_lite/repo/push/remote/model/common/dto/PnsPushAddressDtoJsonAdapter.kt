/*
 * Reads and writes PnsPushAddressDto as a JSON object with two string keys, pns and
 * pnsPushAddress. Keys may arrive in any order and unknown keys are skipped. Both known keys must
 * be present and non-null, or reading throws.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PnsPushAddressDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PnsPushAddressDto>() {
  /**
   * Index 0 matches pns and index 1 matches pnsPushAddress, in line with the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pns", "pnsPushAddress")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pns")

  public override fun fromJson(reader: JsonReader): PnsPushAddressDto {
    var pns: String? = null
    // Both start null so the final check can tell a missing key from a present one, and a repeated
    // key overwrites the earlier value.
    var pnsPushAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pns = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pns", "pns", reader)
        }
        1 -> {
          pnsPushAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnsPushAddress",
              "pnsPushAddress", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"pns":"x"} fails here with pnsPushAddress missing.
    return PnsPushAddressDto(
        pns = pns ?: throw Util.missingProperty("pns", "pns", reader),
        pnsPushAddress = pnsPushAddress ?: throw Util.missingProperty("pnsPushAddress", "pnsPushAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PnsPushAddressDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes pns before pnsPushAddress.
    writer.beginObject()
    writer.name("pns")
    stringAdapter.toJson(writer, value_.pns)
    writer.name("pnsPushAddress")
    stringAdapter.toJson(writer, value_.pnsPushAddress)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(")
      append("PnsPushAddressDto")
      append(')')
    }
}
