/*
 * Parses and writes SendMessageResponse as a JSON object with the required keys messageId and
 * sentAt; the sentAt value goes through the adapter Moshi supplies for SentAtDto. Unknown keys are
 * skipped, and null or missing values throw. Output always contains both keys in that order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.SentAtDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SendMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMessageResponse>() {
  /**
   * Order matters here: selectName yields 0 for messageId and 1 for sentAt, matching the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "sentAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val sentAtDtoAdapter: JsonAdapter<SentAtDto> = moshi.adapter(SentAtDto::class.java,
      emptySet(), "sentAt")

  public override fun fromJson(reader: JsonReader): SendMessageResponse {
    var messageId: String? = null
    var sentAt: SentAtDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        1 -> sentAt = sentAtDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sentAt",
            "sentAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a missing key is reported after the whole object
    // has been consumed.
    return SendMessageResponse(
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        sentAt = sentAt ?: throw Util.missingProperty("sentAt", "sentAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("sentAt")
    sentAtDtoAdapter.toJson(writer, value_.sentAt)
    writer.endObject()
  }

  /**
   * 41 is 21 prefix characters plus 19 for SendMessageResponse plus 1 closing parenthesis, which
   * is the exact output length.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendMessageResponse").append(')') }
}
