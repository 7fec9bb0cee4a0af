/*
 * Converts DictEntry to and from a JSON object with the fields "key" and "value", streaming
 * through Moshi's JsonReader and JsonWriter. The key goes through a String adapter, and fromJson
 * enforces that it is non-null. The value goes through a nullable String adapter.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DictEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DictEntry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(DictEntry)"

  override fun fromJson(reader: JsonReader): DictEntry {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the name against options and gives 0 for "key", 1 for "value" and -1
      // for anything else. Unknown fields are skipped, and a field that repeats keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null key fails at once through unexpectedNull. An absent key is reported only here,
    // after the whole object has been read. An absent value stays null.
    return DictEntry(key ?: throw Util.missingProperty("key", "key", reader), value)
  }

  override fun toJson(writer: JsonWriter, value_: DictEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
