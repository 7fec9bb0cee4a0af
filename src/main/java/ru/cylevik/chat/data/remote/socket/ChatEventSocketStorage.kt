/*
 * Declares the outgoing chat operations over a WebSocket. connect and disconnect manage the
 * socket, and every other method serializes one request onto it. In ChatSocketStorage, calls made
 * before connect send nothing. There, a null device address becomes an empty string and a null
 * correlation id becomes a random UUID.
 */
package ru.cylevik.chat.data.remote.socket

import android.location.Location
import kotlin.Pair
import okhttp3.WebSocketListener
import okio.ByteString
import ru.cylevik.chat.data.model.ClientInfo

interface ChatEventSocketStorage {

    /**
     * Replaces any open socket, and the listener receives the callbacks of the new one.
     */
    fun connect(
        socketListener: WebSocketListener
    )

    fun disconnect()

    /**
     * Takes no correlation id; the implementation makes a fresh UUID on each call.
     */
    fun registerDevice(
        pushToken: String,
        deviceUid: String,
        appPackage: String,
        providerUid: String,
        clientLocale: String,
        version: String,
        clientToken: String?
    )

    fun sendChatWindowAction(
        correlationId: String,
        deviceAddress: String,
        focused: Boolean,
        clientToken: String?
    )

    fun sendClientInfo(
        correlationId: String,
        deviceAddress: String?,
        deviceUid: String,
        userInfo: ClientInfo,
        clientLocale: String,
        version: String,
        appBundle: String,
        additionalData: Map<String, String>?,
        userLocation: Location?
    )

    fun sendReOpenThread(
        correlationId: String,
        deviceAddress: String?,
        userInfo: ClientInfo
    )

    fun sendSurveyPassed(
        correlationId: String,
        deviceAddress: String?,
        sendingId: Int,
        userInfo: ClientInfo
    )

    fun sendClientLogout(
        correlationId: String?,
        deviceAddress: String?,
        userInfo: ClientInfo
    )

    fun sendSurveyQuestionAnswer(
        correlationId: String,
        deviceAddress: String?,
        sendingId: Int,
        questionId: Int,
        clientToken: String?,
        text: String,
        comment: String?,
        rate: Int,
        threadId: Int?,
        appMarker: String?
    )

    fun getNewMessages(
        correlationId: String,
        deviceAddress: String,
        clientToken: String?
    )

    fun getSurveyMessage(
        correlationId: String,
        deviceAddress: String,
        clientToken: String?
    )

    /**
     * In ChatSocketStorage this also sends a focused chat-window action, and additionalData
     * overrides userInfo data on equal keys.
     */
    fun initChat(
        correlationId: String,
        deviceAddress: String,
        userInfo: ClientInfo,
        additionalData: Map<String,String>?
    )

    /**
     * Carries no correlation id, so one is generated per call.
     */
    fun sendTyping(
        deviceAddress: String?,
        threadId: Int?,
        draftText: String,
        clientToken: String?
    )

    fun sendMessage(
        bytes: ByteString
    )

    /**
     * Sends one chat message. Quote and attachment are optional single items, and the client name
     * is taken from userInfo.data.
     */
    fun sendMessage(
        correlationId: String,
        deviceAddress: String?,
        text: String,
        quote: QuoteRequest?,
        attachment: AttachmentRequest?,
        uuid: String?,
        threadId: Int?,
        userInfo: ClientInfo,
        mobileGeolocation: MobileGeolocationRequest?,
        isVoice: Boolean?,
        buttonType: String?,
        widget: WidgetRequest?
    )

    fun sendFormAnswer(
        correlationId: String,
        deviceAddress: String?,
        requestType: String,
        action: String,
        fields: Map<String, String>,
        appMarker: String,
        uuid: String,
        userInfo: ClientInfo?,
        threadId: Int?,
        formStatus: FormStatus?
    )

    /**
     * Each pair's first element is sent as the message id and the second as the correlation id.
     * read picks Read or Delivered for all entries.
     */
    fun updateStatuses(
        correlationId: String?,
        deviceAddress: String?,
        messageIds: List<Pair<String, String>>,
        read: Boolean
    )
}
