/*
 * Describes a quoted message through private fields that Gson fills: attachments, client,
 * operator, ids, receivedDate, sentAt and text. The operator, receivedDate, sentAt and text fields
 * are declared non-null.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageQuotesDto (
    @SerializedName(" attachments")
    private val attachments: List<MessageAttachmentsDto>?,
    @SerializedName("backendId")
    private val backendId: String?,
    @SerializedName("client")
    private val client: MessageClientDto?,
    @SerializedName("operator")
    private val operator: ChatOperatorDto,
    @SerializedName("providerId")
    private val providerId: String?,
    @SerializedName("receivedDate")
    private val receivedDate: String,
    @SerializedName("sentAt")
    private val sentAt: String,
    @SerializedName("text")
    private val text: String
)
