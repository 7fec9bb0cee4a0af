/*
 * Sends the chat client's requests as JSON text frames over one OkHttp WebSocket, serialized by
 * one shared Gson instance. connect must come first: until then webSocket is null and each send is
 * skipped. Most public methods build a ChatSocketContentRequest and pass it to the private
 * sendMessage. That method wraps it in a SendMessageRequest envelope with device address, client
 * token and a correlation id. registerDevice, getSurveyMessage, getNewMessages,
 * sendChatWindowAction and updateStatuses instead serialize their own top-level request, and every
 * frame is logged just before it is sent.
 */
package ru.cylevik.chat.data.remote.socket

import android.location.Location
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.extensions.logChat

class ChatSocketStorage(
    private val request: Request,
    private val httpClient: OkHttpClient,
    private val configuration: Configuration
) : ChatEventSocketStorage {

    private companion object {
        /**
         * HTML escaping is off, so characters such as <, > and & stay literal in the JSON text.
         * Because serializeNulls is not set, null fields are left out of every frame.
         */
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * Null before the first connect. disconnect closes the socket but keeps the reference, so only
     * connect replaces it.
     */
    private var webSocket: WebSocket? = null

    /**
     * An existing socket is closed through disconnect and dropped before newWebSocket opens a new
     * one with the stored request, so this instance holds one reference at most. This method and
     * disconnect lock the same object, and the nested call works because JVM monitors are
     * reentrant.
     */
    @Synchronized
    override fun connect(socketListener: WebSocketListener) {
        if (webSocket != null) {
            disconnect()
            webSocket = null
        }
        webSocket = httpClient.newWebSocket(request, socketListener)
    }

    /**
     * Closes with status 1000, the WebSocket normal-closure code, and no reason text. Any
     * exception from close is logged and swallowed, and with no socket ever opened only the log
     * lines happen.
     */
    override fun disconnect() {
        logChat("\n# sending =====>\n disconnect")
        synchronized(this) {
            logChat("\n# sending =====>\n closeWebSocket")
            try {
                webSocket?.close(1000, null)
            } catch (t: Throwable) {
                logChat("\n# sending =====>\n error closing WebSocket $t")
            }
        }
    }

    override fun registerDevice(
        pushToken: String,
        deviceUid: String,
        appPackage: String,
        providerUid: String,
        clientLocale: String,
        version: String,
        clientToken: String?
    ) {
        // Takes no caller correlation id and makes a random UUID on each call; the push token goes
        // out under pnsPushAddress.
        val request = RegisterDeviceRequest(
            correlationId = UUID.randomUUID().toString(),
            data = RegisterDeviceRequest.Data(
                appPackage = appPackage,
                appVersion = version,
                providerUid = providerUid,
                pnsPushAddress = pushToken,
                deviceUid = deviceUid,
                locale = clientLocale,
                clientToken = clientToken
            )
        )
        val requestAsString = gson.toJson(request)
        logChat("\n# sending =====>\n registerDevice - $requestAsString")
        webSocket?.send(requestAsString)
    }

    override fun initChat(
        correlationId: String,
        deviceAddress: String,
        userInfo: ClientInfo,
        additionalData:  Map<String, String>?
    ) {
        // Merges user data with additionalData, which wins on duplicate keys, and encodes the
        // result as a JSON string nested inside the frame. For example, data {name=Ann, city=X}
        // plus additional {city=Y} gives the string {"name":"Ann","city":"Y"}.
        val userInfoData = gson.toJson(userInfo.data + (additionalData ?: emptyMap<String, String>()))
        val request = InitChatRequest(
            appMarker = configuration.appMarker,
            deviceAddress = deviceAddress,
            data = userInfoData
        )
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress,
            clientToken = userInfo.clientToken,
            request = request
        )
        // Sent after the init frame with the fixed correlation id CHAT_WINDOW rather than the
        // caller's id, so the two frames carry different ids.
        sendChatWindowAction(
            correlationId = "CHAT_WINDOW",
            deviceAddress = deviceAddress,
            focused = true,
            clientToken = userInfo.clientToken
        )
    }

    override fun sendClientInfo(
        correlationId: String,
        deviceAddress: String?,
        deviceUid: String,
        userInfo: ClientInfo,
        clientLocale: String,
        version: String,
        appBundle: String,
        additionalData: Map<String, String>?,
        userLocation: Location?
    ) {
        // Builds the same merged, JSON-encoded data string as initChat. A given location is sent
        // as text via Double.toString, so 55.75 becomes "55.75". A null location leaves
        // mobileGeolocation out of the frame.
        val request = ClientInfoRequest(
            deviceUid = deviceUid,
            data = gson.toJson(userInfo.data + (additionalData ?: emptyMap<String, String>())),
            clientLocale = clientLocale,
            appVersion = version,
            appBundle = appBundle,
            appMarker = configuration.appMarker,
            mobileGeolocation = userLocation?.let {
                MobileGeolocationRequest(
                    latitude = it.latitude.toString(),
                    longitude = it.longitude.toString()
                )
            }
        )
        // A null deviceAddress is sent as an empty string, the same substitution every method here
        // makes for a nullable address.
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress ?: "",
            clientToken = userInfo.clientToken,
            request = request
        )
    }

    override fun sendClientLogout(
        correlationId: String?,
        deviceAddress: String?,
        userInfo: ClientInfo
    ) {
        // correlationId may be null here, and the private sendMessage then generates a random
        // UUID.
        val request = ClientLogoutRequest(
            appMarker = configuration.appMarker
        )
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress ?: "",
            clientToken = userInfo.clientToken,
            request = request
        )
    }

    override fun sendReOpenThread(
        correlationId: String,
        deviceAddress: String?,
        userInfo: ClientInfo
    ) {
        // No thread id is sent: apart from appMarker, only the envelope's correlation id, address
        // and token go out.
        val request = ReopenThreadRequest(
            appMarker = configuration.appMarker
        )
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress ?: "",
            clientToken = userInfo.clientToken,
            request = request
        )
    }

    override fun sendSurveyPassed(
        correlationId: String,
        deviceAddress: String?,
        sendingId: Int,
        userInfo: ClientInfo
    ) {
        // expectsResponse is not passed, so the envelope's important flag stays false.
        val request = SurveyPassedRequest(
            appMarker = configuration.appMarker,
            sendingId = sendingId,
        )
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress ?: "",
            clientToken = userInfo.clientToken,
            request = request
        )
    }

    override fun sendSurveyQuestionAnswer(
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
    ) {
        // Uses the caller's appMarker, which is omitted when null, instead of
        // configuration.appMarker. expectsResponse = true sets the envelope's important flag.
        val request = SurveyQuestionAnswerRequest(
            appMarker = appMarker,
            sendingId = sendingId,
            questionId = questionId,
            text = text,
            rate = rate,
            comment = comment,
            threadId = threadId
        )
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress ?: "",
            clientToken = clientToken,
            request = request,
            expectsResponse = true
        )
    }

    override fun getSurveyMessage(
        correlationId: String,
        deviceAddress: String,
        clientToken: String?
    ) {
        // Sent as its own top-level frame, not wrapped in SendMessageRequest, with the caller's
        // correlation id unchanged.
        val request = SurveyMessageRequest(
            correlationId = correlationId,
            data = SurveyMessageRequest.Data(
                deviceAddress = deviceAddress,
                clientToken = clientToken
            )
        )
        val requestAsString = gson.toJson(request)
        logChat("\n# sending =====>\n surveyMessage - $requestAsString")
        webSocket?.send(requestAsString)
    }

    override fun getNewMessages(
        correlationId: String,
        deviceAddress: String,
        clientToken: String?
    ) {
        // Same unwrapped shape as getSurveyMessage; GetNewMessagesRequest tags the frame with
        // action getNewMessages.
        val request = GetNewMessagesRequest(
            correlationId = correlationId,
            data = GetNewMessagesRequest.Data(
                deviceAddress = deviceAddress,
                clientToken = clientToken
            )
        )
        val requestAsString = gson.toJson(request)
        logChat("\n# sending =====>\n getNewMessages - $requestAsString")
        webSocket?.send(requestAsString)
    }

    override fun sendTyping(
        deviceAddress: String?,
        threadId: Int?,
        draftText: String,
        clientToken: String?
    ) {
        // No correlation id is passed, so each typing frame gets a random UUID and is not marked
        // important. The address appears both in the envelope and inside TypingRequest.
        sendMessage(
            deviceAddress = deviceAddress ?: "",
            request = TypingRequest(
                threadId = threadId,
                appMarker = configuration.appMarker,
                deviceAddress = deviceAddress ?: "",
                draft = draftText
            ),
            clientToken = clientToken
        )
    }

    override fun sendFormAnswer(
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
    ) {
        // Uses the caller's appMarker and uuid. A null userInfo sends no client token, and a null
        // formStatus leaves status out of the answer.
        val request = SendFormAnswerRequest(
            formAnswer = SendFormAnswerRequest.FromAnswer(
                requestType = requestType,
                action = action,
                fields = fields,
                threadId = threadId,
                status = formStatus
            ),
            appMarker = appMarker,
            uuid = uuid,
        )
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress ?: "",
            clientToken = userInfo?.clientToken,
            request = request,
            expectsResponse = true
        )
    }

    // Binary frames are only logged, never sent
    override fun sendMessage(
        bytes: ByteString
    ) {
        logChat("\n# sending =====>\n sendMessage - ${bytes.utf8()}")
    }

    override fun sendMessage(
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
    ) {
        // The client name comes from userInfo.data["name"]. A missing or null value becomes an
        // empty string, and a non-String value makes the cast throw ClassCastException. Quote and
        // attachment each become a list of zero or one item, so a null quote and attachment a give
        // quotes [] and attachments [a].
        val request = MessageRequest(
            client = ClientRequest(userInfo.data["name"] as String? ?: ""),
            text = text,
            quotes = listOfNotNull(quote),
            attachments = listOfNotNull(attachment),
            uuid = uuid,
            threadId = threadId,
            appMarker = configuration.appMarker,
            voice = isVoice,
            mobileGeolocation = mobileGeolocation,
            buttonType = buttonType,
            widget = widget
        )
        sendMessage(
            correlationId = correlationId,
            deviceAddress = deviceAddress ?: "",
            clientToken = userInfo.clientToken,
            request = request,
            expectsResponse = true
        )
    }

    override fun sendChatWindowAction(
        correlationId: String,
        deviceAddress: String,
        focused: Boolean,
        clientToken: String?
    ) {
        // Sent unwrapped, with only deviceAddress and focused in its data. initChat calls this
        // with focused = true right after its init frame.
        val request = SendChatWindowActionRequest(
            correlationId = correlationId,
            data = SendChatWindowActionRequest.Data(
                deviceAddress = deviceAddress,
                focused = focused
            )
        )
        val requestAsString = gson.toJson(request)
        logChat("\n# sending =====>\n sendChatWindowAction - $requestAsString")
        webSocket?.send(requestAsString)
    }

    override fun updateStatuses(
        correlationId: String?,
        deviceAddress: String?,
        messageIds: List<Pair<String, String>>,
        read: Boolean
    ) {
        // A null correlationId becomes a random UUID, and every entry gets Read when read is true,
        // Delivered otherwise. The first pair element goes to messageId and the second to
        // correlationId, so ("a","b") yields messageId a and correlationId b. An empty list still
        // sends a frame with an empty statuses array.
        val request = UpdateStatusesRequest(
            correlationId = correlationId ?: UUID.randomUUID().toString(),
            data = UpdateStatusesRequest.Data(
                deviceAddress = deviceAddress ?: "",
                statuses = messageIds.map { (threadId, messageId) ->
                    UpdateStatusesRequest.Statuses(
                        correlationId = messageId,
                        messageId = threadId,
                        status = if (read) UpdateStatusesRequest.Status.Read else UpdateStatusesRequest.Status.Delivered
                    )
                }
            )
        )
        val requestAsString = gson.toJson(request)
        logChat("\n# sending =====>\n updateStatuses - $requestAsString")
        webSocket?.send(requestAsString)
    }

    /**
     * Shared envelope builder for every ChatSocketContentRequest, where a null correlationId is
     * replaced by a random UUID. expectsResponse fills the important flag: false by default, true
     * for messages, survey answers and form answers.
     */
    private fun sendMessage(
        correlationId: String? = null,
        deviceAddress: String,
        clientToken: String?,
        request: ChatSocketContentRequest,
        expectsResponse: Boolean? = false
    ) {
        val sendMessageRequest = SendMessageRequest(
            correlationId = correlationId ?: UUID.randomUUID().toString(),
            data = SendMessageRequest.Data(
                deviceAddress = deviceAddress,
                content = request,
                clientToken = clientToken,
                important = expectsResponse
            )
        )
        val requestAsString = gson.toJson(sendMessageRequest)
        logChat("\n# sending =====>\n sendMessage - $requestAsString")
        webSocket?.send(requestAsString)
    }
}
