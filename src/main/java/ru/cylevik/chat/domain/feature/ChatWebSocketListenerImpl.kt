/*
 * Turns OkHttp WebSocket callbacks into Wish events passed to sendEvent, metrics for an optional
 * ChatMetricListener, and log lines. Each text frame is parsed with Gson into a SocketResponse. If
 * its data object has an "error" key, it is mapped to an error Wish and handling stops there.
 * Otherwise the action decides how data is parsed and which Wish, if any, is sent. Lifecycle
 * callbacks report opened, closed and failed metrics, then ask for a reconnect or a disconnect
 * based on the close code or the exception type.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.domain.repository.ChatMetricListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import ru.cylevik.chat.data.remote.storage.SocketActionResponse
import ru.cylevik.chat.data.remote.storage.SocketGetMessagesDataResponse
import ru.cylevik.chat.data.remote.storage.SocketGetNewMessageDataResponse
import ru.cylevik.chat.data.remote.storage.SocketGetStatusesDataResponse
import ru.cylevik.chat.data.remote.storage.SocketMessageResponse
import ru.cylevik.chat.data.remote.storage.SocketRegisterDeviceDataResponse
import ru.cylevik.chat.data.remote.storage.SocketResponse
import ru.cylevik.chat.data.remote.storage.SocketSendMessageDataResponse
import ru.cylevik.chat.data.remote.storage.SocketSurveyDataResponse
import ru.cylevik.chat.domain.repository.ChatRepository
import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.extensions.logError
import ru.cylevik.chat.shared.ChatErrorType
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric
import java.io.IOException

/**
 * The repository is used only to store the unread message ids worked out for GetNewMessages.
 */
class ChatWebSocketListenerImpl(
    private val repository: ChatRepository
) : ChatWebSocketListener() {

    /**
     * Stays null until attachMetricListener is called, so reportMetric quietly drops every metric
     * sent before that.
     */
    private var metricListener: ChatMetricListener? = null

    override fun onMessage(webSocket: WebSocket, text: String) {
        // This prefix goes in front of most log lines below, so each one carries the raw frame.
        val rawMessage = "\n<===== # received\nonMessage : \nraw: $text\n"

        // A frame that is not valid JSON makes Gson throw here, and the exception leaves onMessage
        // before any event is sent.
        val socketResponse = gson.fromJson(text, SocketResponse::class.java)

        val data: JsonObject? = socketResponse.data
        // Without a data object nothing is handled, not even an error or the action.
        if (data == null) {
            logChat("no data field received in SocketResponse: $text")
            return
        }

        // The error check runs before the action dispatch, so an error reply for any action never
        // reaches the when below.
        if (data.has("error")) {
            // The optional details become the metric description and are logged instead of the
            // error code when present.
            val errorDetails = if (data.has("errorDetails")) {
                data["errorDetails"]?.asString
            } else {
                null
            }
            // A missing error value becomes an empty string, which matches no case below and so
            // ends up as UnknownError("").
            val error = data["error"]?.asString.orEmpty()
            reportMetric(
                ChatMetric.ChatError(
                    errorType = ChatErrorType.CHAT_SOCKET_ERROR_MESSAGE,
                    message = error,
                    description = errorDetails
                )
            )
            logChat("${rawMessage}error: ${errorDetails ?: error}")
            // The error code chooses the Wish: "403" gives ChatForbiddenError,
            // INVALID_CLIENT_TOKEN gives UpdateClientInfo, DEVICE_ERROR and VALIDATION_ERROR give
            // ChatError, and any other code gives UnknownError.
            sendEvent(
                when (error) {
                    "403" -> Wish.ChatForbiddenError(error)

                    "INVALID_CLIENT_TOKEN" -> {
                        // The socket is closed with normal-closure code 1000 before the client
                        // info update is requested.
                        webSocket.close(1000, "Invalid clientToken")
                        Wish.UpdateClientInfo
                    }

                    "DEVICE_ERROR",
                    "VALIDATION_ERROR" -> {
                        val action = socketResponse.action.name
                        Wish.ChatError(error)
                    }

                    else -> Wish.UnknownError(error)
                }
            )
            return
        }

        when (socketResponse.action) {
            SocketActionResponse.RegisterDevice -> {
                logChat("RegisterDevice")
                val dataResponse: SocketRegisterDeviceDataResponse =
                    gson.fromJson(data, SocketRegisterDeviceDataResponse::class.java)
                val deviceAddress = dataResponse.deviceAddress
                logChat("${rawMessage}RegisterDevice \ndeviceAddress: $deviceAddress")
                // The address from the server reply is passed on so the rest of the chat knows the
                // device is registered.
                sendEvent(Wish.ChatRegistered(deviceAddress))
            }

            SocketActionResponse.SendMessage -> {
                val dataResponse: SocketSendMessageDataResponse = gson.fromJson(
                    data,
                    SocketSendMessageDataResponse::class.java
                )
                // The correlation id only controls logging and metrics. Only ids not listed here
                // count as a user message sent. For example, an id "abc" reports
                // CHAT_MESSAGE_USER_SENT. TYPING does nothing in this step.
                when (socketResponse.correlationId) {
                    "INIT_CHAT" -> {
                        logChat("${rawMessage}sendMessage \ncorrelationId - INIT_CHAT")
                        sendEvent(Wish.ChatInited)
                    }

                    "CLIENT_INFO" -> {
                        logChat("${rawMessage}sendMessage \ncorrelationId - CLIENT_INFO")
                        sendEvent(Wish.ClientInfoSended)
                    }

                    "TYPING" -> {
                    }

                    "SEND_ANSWER" -> {
                        logChat("${rawMessage}sendMessage \ncorrelationId - SEND_ANSWER")
                    }

                    else -> {
                        reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_MESSAGE_USER_SENT))
                        logChat("${rawMessage}sendMessage else \ncorrelationId - ${socketResponse.correlationId}")
                    }
                }
                val messageId = dataResponse.messageId
                // ProcessSendMessage is sent for every correlation id, TYPING included, with the
                // messageId from the reply.
                sendEvent(
                    Wish.ProcessSendMessage(
                        correlationId = socketResponse.correlationId,
                        messageId = messageId
                    )
                )
            }

            SocketActionResponse.UpdateStatuses -> {
                // Status updates are only logged and send no event.
                logChat("${rawMessage}updateStatuses \n$text")
                return
            }

            SocketActionResponse.GetSurveyMessages -> {
                logChat("${rawMessage}getSurveyMessage\n$text")
                val surveyMessages =
                    gson.fromJson(data, SocketSurveyDataResponse::class.java).surveyMessages
                // When there are no survey messages, no event is sent.
                if (surveyMessages != null) {
                    sendEvent(
                        Wish.ShowSurveyMessages(
                            socketResponse.correlationId,
                            surveyMessages
                        )
                    )
                }
            }

            SocketActionResponse.GetStatuses -> {
                logChat("${rawMessage}getStatuses \n$text")
                val statuses = gson.fromJson(data, SocketGetStatusesDataResponse::class.java).statuses
                // When there are no statuses, the handler returns without an event.
                if (statuses == null) return
                sendEvent(Wish.UpdateStatuses(statuses))
            }

            SocketActionResponse.GetNewMessages -> {
                val dataResponse: SocketGetNewMessageDataResponse = gson.fromJson(
                    data,
                    SocketGetNewMessageDataResponse::class.java
                )
                val unReadCount: Long = dataResponse.countUnreadMessages
                // Sets keep each id and each undelivered message only once.
                val unreadMessage = mutableSetOf<String>()

                val undeliveredMessages = mutableSetOf<SocketMessageResponse>()
                logChat(
                    "${rawMessage}getNewMessages \n" +
                            "unReadCount - $unReadCount\n" +
                            "undeliveredMessages size - ${dataResponse.undeliveredMessages.size}\n" +
                            "unreadMessages size - ${dataResponse.unreadMessages.size}"
                )
                // Operator messages not listed among the unread ones are shown as undelivered
                for (message in dataResponse.undeliveredMessages) {
                    val messageId = message.messageId
                    val attributes: JsonElement? = message.attributes
                    val content = message.content
                    logChat("${rawMessage}undeliveredMessages \nmessageId - $messageId\nattributes - $attributes\ncontent - $content")
                    // Only content with an "operator" key counts. The content is parsed again to
                    // read its own messageId, and that id is checked against the unread ids. The
                    // outer message, not the parsed content, is what gets stored. For example,
                    // content id m1 with unread ids [m2] is added, while content id m2 is not.
                    // Undelivered messages without operator content are never shown.
                    if (content?.has("operator") == true) {
                        val messageContent = gson.fromJson(content, SocketMessageResponse::class.java)
                        val messageIds = dataResponse.unreadMessages.map { it.messageId }
                        if (!messageIds.contains(messageContent.messageId)) {
                            undeliveredMessages.add(message)
                            continue
                        }
                    }
                }
                // Unread ids are kept for operator messages and for messages that are also undelivered
                for (message in dataResponse.unreadMessages) {
                    val content = message.content
                    logChat("${rawMessage}messageId - ${message.messageId}\nattributes - ${message.attributes}\ncontent - $content")
                    // An unread message whose content has an operator key keeps its id no matter
                    // what the undelivered list holds.
                    if (content != null && content.has("operator")) {
                        unreadMessage.add(message.messageId)
                        continue
                    }

                    // Any other unread message keeps its id only if the same outer messageId is
                    // also undelivered. For example, m3 is kept when the undelivered list has m3,
                    // and dropped otherwise.
                    val messageIds = dataResponse.undeliveredMessages.map { it.messageId }
                    if (messageIds.contains(message.messageId)) {
                        unreadMessage.add(message.messageId)
                        continue
                    }
                }
                // The unread ids are stored before the event is sent. Both the store and the event
                // happen even when the lists are empty.
                repository.setMessages(unreadMessage.toList())
                sendEvent(
                    Wish.ShowUndeliveredMessages(
                        socketResponse.correlationId,
                        undeliveredMessages.toList()
                    )
                )
            }

            SocketActionResponse.ChatWindow -> {
                // The chat window action is only logged.
                logChat("chat window received from socket")
            }

            SocketActionResponse.GetMessages -> {
                logChat("${rawMessage}getMessages \n$text")

                val dataResponse: SocketGetMessagesDataResponse = gson.fromJson(
                    data,
                    SocketGetMessagesDataResponse::class.java
                )
                val messages = dataResponse.messages
                // When messages is null, no event is sent for any correlation id: GET_MESSAGES
                // returns here, and other ids skip the let below.
                if (socketResponse.correlationId == "GET_MESSAGES") {
                    if (messages == null) return
                }
                messages?.let {
                    sendEvent(
                        Wish.ShowNewMessages(
                            socketResponse.correlationId,
                            messages
                        )
                    )
                }
                return
            }

            else -> return

        }
    }

    /**
     * Each call replaces the listener set earlier, and only the last one gets metrics.
     */
    override fun attachMetricListener(listener: ChatMetricListener) {
        metricListener = listener
    }

    private fun reportMetric(metric: ChatMetric) {
        metricListener?.onMetric(metric)
    }

    /**
     * Binary frames are only logged as hex and never produce events.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        logChat(
            "\n<===== # received\n" +
                    " onMessage : Receiving bytes : \n" + bytes.hex()
        )
    }

    /**
     * The closed metric is always reported. Code 1000 counts as a normal disconnect, and any other
     * code, such as 1001, asks for a reconnect.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        logChat("\n<===== # received\n onClosing : $reason, code: $code")
        reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_SOCKET_CLOSED))
        if (code == 1000) {
            sendEvent(Wish.ChatDisconnected)
        } else {
            sendEvent(Wish.Reconnect)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        logChat("\n<===== # received\n onClosed : $code $reason")
        // This callback sends no event; it only calls close with code 1000 and no reason.
        webSocket.close(1000, null)
    }

    /**
     * Every failure, including one after a successful open, is reported as CHAT_SOCKET_OPEN_ERROR.
     */
    override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
        logError(
            tag = "chat",
            message = "\n<===== # received\n" +
                    " onFailure : " +
                    "\nresponse - $response" +
                    " \n error - ${throwable.message}\n",
            throwable = throwable
        )
        reportMetric(
            ChatMetric.ChatError(
                errorType = ChatErrorType.CHAT_SOCKET_OPEN_ERROR,
                message = throwable.message.orEmpty(),
                throwable = throwable
            )
        )

        // An IOException sends Reconnect first. ChatMessageFailure follows for every throwable, so
        // network errors produce two events in that order.
        if (throwable is IOException) {
            sendEvent(Wish.Reconnect)
        }
        sendEvent(Wish.ChatMessageFailure)
    }


    /**
     * The opened metric is reported before ChatConnected, and each open gets a new ChatConnected
     * instance.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        logChat("\n<===== # received\n OnOpen : $response")
        reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_SOCKET_OPENED))
        sendEvent(Wish.ChatConnected())
    }

    private companion object {

        /**
         * One Gson instance serves every listener instance. Turning off HTML escaping only affects
         * JSON output, and here Gson is only used for fromJson.
         */
        val gson: Gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }
}
