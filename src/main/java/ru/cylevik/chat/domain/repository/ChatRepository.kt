package ru.cylevik.chat.domain.repository

import android.location.Location

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.time.OffsetDateTime

import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatSetting
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.remote.socket.AttachmentRequest
import ru.cylevik.chat.data.remote.socket.FormStatus
import ru.cylevik.chat.data.remote.socket.MobileGeolocationRequest
import ru.cylevik.chat.data.remote.socket.QuoteRequest
import ru.cylevik.chat.data.remote.socket.WidgetRequest
import ru.cylevik.chat.domain.feature.ChatWebSocketListener
import ru.cylevik.chat.presentation.model.rows.ChatRow

/**
 * Several methods return concrete RxJava operator classes, such as SingleMap and
 * CompletableAndThenCompletable, instead of Single or Completable. Implementations must build
 * exactly those types, for example through Single.map or Completable.andThen.
 */
interface ChatRepository {

    /**
     *Отправляет форму в чат
     */
    fun sendFormData(
        chatId: String,
        taskUid: String,
        title: String,
        resume: String,
        callId: String,
        fields: Map<String, String>,
        clientInfo: ClientInfo,
        clientType: FormStatus,
    )

    /**
     * Отправляет форму в чат для оценки текущего диалога
     */
    fun sendRating(
        chatId: String,
        clientAppUid: String,
        tags: String,
        rate: String,
        source: String,
        duration: Int,
    )

    /**
     * Only content, id and clientInfo are non-null. Every other argument may be null.
     */
    fun sendMessage(
        content: String,
        id: String,
        quote: QuoteRequest?,
        attachment: AttachmentRequest?,
        options: String?,
        clientInfo: ClientInfo,
        geolocation: MobileGeolocationRequest?,
        isDocument: Boolean?,
        superCDA: String?,
        widget: WidgetRequest?,
    )

    /**
     * fields is an untyped map, so key and value types are not checked here.
     */
    fun sendLocation(
        clientInfo: ClientInfo,
        fields: Map<*, *>,
        geolocation: Location
    )

    fun updateClientInfo(clientInfo: ClientInfo, fields: Map<*, *>)

    fun getUserLogin(): String

    fun setUserName(userName: String)

    fun getClientName(): String

    fun setOnlineStatus(status: Boolean)

    fun getServerUrl(): String

    fun getDeviceId(): String

    fun uploadAttachment(
        chatId: String,
        file: String,
        roomId: String,
        mimeType: String,
        source: AttachmentSource,
    ): SingleMap<*, *>

    fun sendAttachments(attachments: ArrayList<AttachmentRequest>)

    fun cancelFileUpload(fileId: String): Single<*>

    fun requestFileLink(fileId: String, chatId: String): SingleMap<*, *>

    fun registerMetricListener(listener: ChatMetricListener)

    fun clearUnread()

    fun getSessionId(): String

    fun disconnect()

    fun reconnect()

    fun refreshToken()

    fun getLastMessageId(): String

    fun loadRatingHistory(
        ratingId: String,
        roomId: String
    ): SingleMap<*, *>

    fun setOnline()

    fun applySetting(setting: ChatSetting, changed: Boolean)

    fun observeMessages(): Observable<List<ChatRow>>

    fun observeStatus(roomId: String): ObservableMap<*, *>

    fun setUnreadCount(count: Int)

    fun setChatId(chatId: String)

    fun setLanguage(lang: String)

    fun setDraft(text: String)

    fun clearHistory()

    /**
     * enabled defaults to false when omitted, while setOption always requires it.
     */
    fun toggleOption(option: ChatOption, enabled: Boolean = false): Boolean

    fun setOption(option: ChatOption, enabled: Boolean)

    fun setMessages(messages: MutableList<ChatRow>)

    /**
     * The returned completable must be made by andThen, as the return type requires.
     */
    fun initChat(
        sessionId: String,
        chatId: String,
        reconnect: Boolean
    ): CompletableAndThenCompletable

    fun connectClient(clientInfo: ClientInfo): CompletableFromAction

    fun closeSession(): CompletableAndThenCompletable

    fun stopTimers()

    /**
     * A BehaviorSubject replays the latest connection state to each new subscriber.
     */
    fun getConnectionState(): BehaviorSubject<Boolean>

    fun sendTextMessage(message: String)

    fun requestHistory(type: String)

    fun isSettingEnabled(settings: ChatSetting): Boolean

    /**
     * firstRequest is the only nullable argument here.
     */
    fun observeHistoryFrom(
        date: OffsetDateTime,
        firstRequest: Boolean?,
        count: Int
    ): ObservableMap<*, *>

    fun setServerUrl(serverUrl: String)

    fun getTranslation(key: String): String

    fun fetchAttachmentInfo(fileId: String, chatId: String): SingleMap<*, *>

    fun getLogFile(): File

    fun sendFeedback(rate: String)

    fun setRoomId(roomId: String)

    fun setToken(token: String)

    fun setSocketListener(socketListener: ChatWebSocketListener)
}
