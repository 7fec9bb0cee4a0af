/*
 * Declares the chat's data access in two styles: methods that return nothing, which send socket
 * frames or store values, and RxJava types for work whose completion or data the caller must
 * observe. Completable covers one-shot operations such as logout, clearData and markRead. Single
 * covers file work with one result: attachment info, uploads, upload cancellation and speech
 * synthesis. Observable streams history pages and cached-file lists. Session values such as the
 * device id, tokens, voice and thread id are plain getters and setters.
 */
package ru.cylevik.chat.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.time.OffsetDateTime

import android.location.Location

import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatSetting
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.remote.socket.AttachmentRequest
import ru.cylevik.chat.data.remote.socket.FormStatus
import ru.cylevik.chat.data.remote.socket.MobileGeolocationRequest
import ru.cylevik.chat.data.remote.socket.QuoteRequest
import ru.cylevik.chat.data.remote.socket.WidgetRequest
import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.data.repository.ChatFileUpload
import ru.cylevik.chat.data.repository.HistoryModel
import ru.cylevik.chat.data.repository.HistoryWithMessageModel
import ru.cylevik.chat.domain.feature.ChatWebSocketListener

/**
 * Chat data: the stored session (device, tokens, thread), REST history and files, and the socket
 * frames the chat sends.
 */
interface ChatRepository {

    /**
     * Отправляет форму в чат
     */
    fun sendFormData(
        correlationId: String,
        uuid: String,
        requestType: String,
        action: String,
        fields: Map<*, *>?,
        userInfo: ClientInfo?,
        status: FormStatus?,
    )

    /**
     * Отправляет ответ на вопрос опроса
     */
    fun sendRating(
        messageId: String,
        sendingId: String,
        questionId: String,
        text: String,
        comment: String?,
        rate: Int,
    )

    /**
     * Only text, correlationId and userInfo are non-null. Every other argument may be null.
     */
    fun sendMessage(
        correlationId: String,
        text: String,
        quote: QuoteRequest?,
        attachment: AttachmentRequest?,
        uuid: String?,
        userInfo: ClientInfo,
        geolocation: MobileGeolocationRequest?,
        isVoice: Boolean?,
        buttonType: String?,
        widget: WidgetRequest?,
    )

    /**
     * Both this method and updateClientInfo take a nullable map of extra string data along with
     * the client info.
     */
    fun initChat(userInfo: ClientInfo, additionalData: Map<String, String>?)

    fun updateClientInfo(userInfo: ClientInfo, additionalData: Map<String, String>?, location: Location?)

    /**
     * Returns a Completable, as clearData and markRead do, so the caller can wait for the result
     * or handle the error.
     */
    fun logout(userInfo: ClientInfo): Completable

    fun clearData(): Completable

    fun connectSocket(socketListener: ChatWebSocketListener)

    fun disconnect()

    /** Registers the device on the open socket. */
    fun reconnect()

    fun setOnlineStatus(status: Boolean)

    fun setDraft(draftText: String)

    fun requestNewMessages()

    fun requestSurveyMessages()

    /**
     * Unlike markMessagesDelivered and confirmMessageReceived, this method returns a Completable
     * and accepts null ids.
     */
    fun markRead(providerId: String?, id: String?, sendStatus: Boolean): Completable

    fun markMessagesDelivered(ids: List<String>)

    fun confirmMessageReceived(id: String)

    /**
     * Takes the message id of a rating request, the same kind of id that sendRating receives.
     */
    fun cancelRatingRequest(messageId: String)

    fun setMessages(ids: List<String>)

    /** Unread messages count; a late subscriber gets the latest one at once. */
    fun getUnreadCount(): BehaviorSubject<Int>

    /**
     * Accepts null, so a caller can pass no listener.
     */
    fun registerMetricListener(metricListener: ChatMetricListener?)

    fun getSessionId(): String

    /**
     * Accepts a null deviceAddress.
     */
    fun setChatId(deviceAddress: String?)

    fun getDeviceId(): String

    fun setDeviceId(deviceUid: String)

    fun getPushToken(): String

    fun setPushToken(token: String)

    fun setAppVersion(version: String)

    fun getClientToken(): String

    fun setClientToken(token: String)

    /**
     * This is the only nullable token getter; the client and push token getters always return a
     * String.
     */
    fun getIamToken(): String?

    fun setIamToken(iamToken: String)

    fun getSpeechVoice(): String

    fun setSpeechVoice(voice: String)

    fun setThreadId(threadId: Int)

    fun closeThread()

    /**
     * Both the path and the resulting URL may be null.
     */
    fun getAvatarUrl(path: String?): String?

    fun getOption(option: ChatOption, defaultValue: Boolean = false): Boolean

    /**
     * The value is read back with getOption, whose defaultValue parameter is false unless a caller
     * passes another value.
     */
    fun setOption(option: ChatOption, enabled: Boolean)

    fun setSetting(setting: ChatSetting, enabled: Boolean)

    /**
     * Pairs with setSetting. ChatSetting flags are kept apart from the ChatOption flags of
     * getOption and setOption.
     */
    fun isSettingEnabled(setting: ChatSetting): Boolean

    /**
     * A null date loads the newest page.
     */
    fun observeHistoryFrom(time: OffsetDateTime?, find: Boolean?, count: Int): Observable<HistoryModel>

    /**
     * Loads history keyed by a message id rather than by the date that observeHistoryFrom uses.
     */
    fun loadHistoryAround(messageId: String): Observable<HistoryWithMessageModel>

    fun observeMessages(): Observable<List<ChatCachedFile>>

    fun fetchAttachmentInfo(fileName: String, url: String): Single<ChatCachedFile>

    /**
     * The uuid names this upload, and cancelFileUpload takes a uuid of the same kind.
     */
    fun uploadFile(
        uuid: String,
        path: String,
        mimeType: String,
        description: String?,
        source: AttachmentSource
    ): Single<ChatFileUpload>

    /**
     * Unlike uploadFile, this takes no uuid, description or source, yet still yields a
     * ChatFileUpload.
     */
    fun uploadSelfie(path: String, mimeType: String): Single<ChatFileUpload>

    fun cancelFileUpload(uuid: String): Single<String>

    /**
     * The voice is passed in explicitly; the value stored through setSpeechVoice is one that
     * callers can supply here.
     */
    fun synthesize(text: String, voice: String): Single<File>

    fun getLogFile(): File
}
