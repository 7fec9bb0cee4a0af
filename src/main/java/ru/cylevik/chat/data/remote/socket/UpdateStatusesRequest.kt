/*
 * Socket frame serialized by Gson: a fixed action, a correlation id, and a data block holding the
 * device address and one status entry per message.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

/**
 * Socket frame that reports messages as read or delivered.
 */
class UpdateStatusesRequest(
    @SerializedName("correlationId") private val correlationId: String,
    @SerializedName("data") private val data: Data,
) {
    /**
     * The same for every frame; Gson writes it alongside the constructor fields.
     */
    @SerializedName("action")
    private val action: String = "updateStatuses"

    class Data(
        @SerializedName("deviceAddress") private val deviceAddress: String,
        @SerializedName("statuses") private val statuses: List<Statuses>,
    )

    class Statuses(
        @SerializedName("correlationId") private val correlationId: String,
        @SerializedName("messageId") private val messageId: String,
        @SerializedName("status") private val status: Status,
    )

    /**
     * Gson writes these by constant name, Read or Delivered.
     */
    enum class Status { Read, Delivered }
}
