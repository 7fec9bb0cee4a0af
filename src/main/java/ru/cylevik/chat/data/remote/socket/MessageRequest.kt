/*
 * Carries one chat message as socket content: the text plus nested client, quote, attachment,
 * geolocation and widget objects, each written by Gson under its annotated key. Nullable fields
 * such as uuid, threadId, voice or widget are left out of the JSON when null under Gson's default
 * settings.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class MessageRequest constructor(
    @SerializedName("client") private val client: ClientRequest,
    @SerializedName("text") private val text: String,
    @SerializedName("quotes") private val quotes: List<QuoteRequest>,
    @SerializedName("attachments") private val attachments: List<AttachmentRequest>,
    @SerializedName("uuid") private val uuid: String?,
    @SerializedName("threadId") private val threadId: Int?,
    @SerializedName("appMarker") private val appMarker: String?,
    @SerializedName("voice") private val voice: Boolean?,
    @SerializedName("mobileGeolocation") private val mobileGeolocation: MobileGeolocationRequest?,
    @SerializedName("buttonType") private val buttonType: String?,
    @SerializedName("widget") private val widget: WidgetRequest?,
) : ChatSocketContentRequest
