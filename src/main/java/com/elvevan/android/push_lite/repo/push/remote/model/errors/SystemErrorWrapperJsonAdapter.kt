/*
 * Reads and writes SystemErrorWrapper as a JSON object with one key, systemError, and hands the
 * nested value to a SystemErrorDto adapter obtained from Moshi. fromJson walks the object's names,
 * keeps the systemError value and skips other keys, while toJson writes the key on every call.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SystemErrorWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SystemErrorWrapper>() {
  /**
   * Index 0 is systemError, and selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("systemError")

  private val systemErrorDtoAdapter: JsonAdapter<SystemErrorDto> =
      moshi.adapter(SystemErrorDto::class.java, emptySet(), "systemError")

  override fun toString(): String = "GeneratedJsonAdapter(SystemErrorWrapper)"

  override fun fromJson(reader: JsonReader): SystemErrorWrapper {
    var _reader_systemError: SystemErrorDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            _reader_systemError = systemErrorDtoAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("systemError", "systemError", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject, so a missing systemError fails once the whole object
    // is consumed. If the key repeats, the last value wins.
    return SystemErrorWrapper(_reader_systemError ?:
        throw Util.missingProperty("systemError", "systemError", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: SystemErrorWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("systemError")
    systemErrorDtoAdapter.toJson(writer, value_.systemError)
    writer.endObject()
  }
}
