/*
 * Reads and writes SentAtDto as a one-key JSON object through Moshi's primitive long adapter;
 * unknown keys are skipped, and "millis" must be present and non-null.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SentAtDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SentAtDto>() {
  /**
   * Index 0 is the only match selectName can return here; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("millis")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "millis")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SentAtDto").append(')') }

  override fun fromJson(reader: JsonReader): SentAtDto {
    reader.beginObject()
    // Stays null until "millis" is read, so its absence is detected after the loop; for example,
    // {"other":1} throws a missing-property error.
    var millis: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> millis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("millis", "millis", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return SentAtDto(
        millis = millis ?: throw Util.missingProperty("millis", "millis", reader)
    )
  }

  /**
   * Always emits exactly the millis key; a null value must go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SentAtDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("millis")
    longAdapter.toJson(writer, value_.millis)
    writer.endObject()
  }
}
