/*
 * Converts PushMessageDto to and from JSON with Moshi. The constructor fetches one delegate
 * adapter per property type, and fromJson matches each key against a fixed name list and fills
 * local variables before building the DTO. toJson writes all eight keys in declaration order.
 * Nested sentAt objects go through the SentAtDto adapter obtained from the same Moshi instance.
 * Required properties raise an error when they are null or absent, and unknown keys are skipped.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PushMessageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushMessageDto>() {
  /**
   * The position of each name here is the value selectName returns, so this order must match the
   * when branches in fromJson; for example, "sentAt" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullMessage",
      "messageId", "read", "secured", "sentAt", "sessionKey", "shortMessage",
      "pushAttributes")

  /**
   * Shared by both nullable string fields, fullMessage and sessionKey.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fullMessage")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "messageId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "read")

  private val sentAtDtoAdapter: JsonAdapter<SentAtDto> = moshi.adapter(SentAtDto::class.java, emptySet(),
      "sentAt")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "pushAttributes")

  /**
   * The capacity of 36 equals the length of the produced text,
   * GeneratedJsonAdapter(PushMessageDto).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PushMessageDto").append(')') }

  /**
   * Every field starts as null, so a null after the loop means the key never appeared; a repeated
   * key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): PushMessageDto {
    reader.beginObject()
    var fullMessage: String? = null
    var messageId: String? = null
    var read: Boolean? = null
    var secured: Boolean? = null
    var sentAt: SentAtDto? = null
    var sessionKey: String? = null
    var shortMessage: String? = null
    var pushAttributes: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> fullMessage = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required key fails here at once, while an absent key fails
        // only after the loop.
        1 -> messageId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messageId", "messageId", reader)
        2 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
        3 -> secured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secured", "secured",
            reader)
        4 -> sentAt = sentAtDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sentAt", "sentAt", reader)
        5 -> sessionKey = nullableStringAdapter.fromJson(reader)
        6 -> shortMessage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shortMessage", "shortMessage", reader)
        7 -> pushAttributes = nullableMapOfStringStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Optional fields stay null when missing, and any required field still null throws a
    // missing-property error naming its key, for example JSON without "read".
    return PushMessageDto(
        fullMessage = fullMessage,
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        read = read ?: throw Util.missingProperty("read", "read", reader),
        secured = secured ?: throw Util.missingProperty("secured", "secured", reader),
        sentAt = sentAt ?: throw Util.missingProperty("sentAt", "sentAt", reader),
        sessionKey = sessionKey,
        shortMessage = shortMessage ?: throw Util.missingProperty("shortMessage", "shortMessage", reader),
        pushAttributes = pushAttributes
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushMessageDto?) {
    // A null DTO cannot be written directly; callers that need nullable output use the nullSafe
    // wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullMessage")
    nullableStringAdapter.toJson(writer, value_.fullMessage)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("read")
    booleanAdapter.toJson(writer, value_.read)
    writer.name("secured")
    booleanAdapter.toJson(writer, value_.secured)
    writer.name("sentAt")
    sentAtDtoAdapter.toJson(writer, value_.sentAt)
    writer.name("sessionKey")
    nullableStringAdapter.toJson(writer, value_.sessionKey)
    writer.name("shortMessage")
    stringAdapter.toJson(writer, value_.shortMessage)
    writer.name("pushAttributes")
    nullableMapOfStringStringAdapter.toJson(writer, value_.pushAttributes)
    writer.endObject()
  }
}
