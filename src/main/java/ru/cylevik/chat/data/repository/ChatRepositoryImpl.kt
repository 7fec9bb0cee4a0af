package ru.cylevik.chat.data.repository

import android.content.Context
import android.location.Location
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.LinkedHashSet
import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.data.local.cashstorage.ChatCachedFilesLocalStorage
import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage
import ru.cylevik.chat.data.local.storage.ChatInMemorySessionStorage
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatAttachment
import ru.cylevik.chat.data.model.ChatCachedFileData
import ru.cylevik.chat.data.model.ChatFileUploadData
import ru.cylevik.chat.data.model.ChatOperator
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatSetting
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.model.MessageData
import ru.cylevik.chat.data.remote.socket.AttachmentRequest
import ru.cylevik.chat.data.remote.socket.ChatEventSocketStorage
import ru.cylevik.chat.data.remote.socket.FormStatus
import ru.cylevik.chat.data.remote.socket.MobileGeolocationRequest
import ru.cylevik.chat.data.remote.socket.QuoteRequest
import ru.cylevik.chat.data.remote.socket.WidgetRequest
import ru.cylevik.chat.data.remote.storage.ChatRemoteStorage
import ru.cylevik.chat.domain.repository.ChatMetricListener
import ru.cylevik.chat.domain.feature.ChatWebSocketListener
import ru.cylevik.chat.domain.repository.ChatRepository
import ru.cylevik.chat.extensions.mapList
import ru.cylevik.chat.extensions.parseOffsetDateTime
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric
import ru.cylevik.chat.utils.ClientLocaleProvider

/**
 * Chat repository over shared-preference state, REST calls, the socket, the in-memory session and
 * the file cache. The unread id set and the metric listener live only in this instance and are
 * lost when it is recreated.
 */
class ChatRepositoryImpl(
    private val context: Context,
    internal val spStorage: ChatSpLocalStorage,
    private val remoteStorage: ChatRemoteStorage,
    internal val socketStorage: ChatEventSocketStorage,
    private val sessionStorage: ChatInMemorySessionStorage,
    private val cachedFilesStorage: ChatCachedFilesLocalStorage,
    private val configuration: Configuration,
    private val localeProvider: ClientLocaleProvider,
    private val clientId: String,
) : ChatRepository {
    private var chatMetricListener: ChatMetricListener? = null
    /**
     * Late subscribers get the latest count at once. It is created without a seed, so nothing is
     * emitted before the first change.
     */
    private val unreadCountSubject = BehaviorSubject.create<Int>()
    /**
     * Being a set, a repeated id is stored once, so the count reflects distinct ids. Insertion
     * order is kept.
     */
    private val unreadIds = LinkedHashSet<String>()

    override fun sendFormData(
        correlationId: String,
        uuid: String,
        requestType: String,
        action: String,
        fields: Map<*, *>?,
        userInfo: ClientInfo?,
        status: FormStatus?,
    ) {
        socketStorage.sendFormAnswer(
            correlationId = correlationId,
            deviceAddress = spStorage.getDeviceAddress(),
            requestType = requestType,
            action = action,
            fields = fields.orEmpty().entries.associate { (key, value) -> key.toString() to value.toString() },
            appMarker = configuration.appMarker,
            uuid = uuid,
            userInfo = userInfo,
            threadId = spStorage.getCurrentThreadId(),
            formStatus = status,
        )
    }

    override fun fetchAttachmentInfo(fileName: String, url: String): Single<ChatCachedFile> {
        // The downloaded bytes are stored under the url and fileName. The returned model is built
        // from what the cache stored.
        return remoteStorage.getFile(url)
            .flatMap { cachedFilesStorage.addFile(ChatCachedFileData(url, fileName), it) }
            .map(::dataToModel)
    }

    override fun observeMessages(): Observable<List<ChatCachedFile>> {
        return cachedFilesStorage.getCachedFiles()
            .mapList(::dataToModel)
            .toObservable()
    }

    override fun getClientToken(): String = spStorage.getClientToken()

    override fun requestSurveyMessages() = socketStorage.getSurveyMessage(
        GET_SURVEY_MESSAGE,
        spStorage.getDeviceAddress(),
        spStorage.getClientToken()
    )

    override fun setSetting(setting: ChatSetting, enabled: Boolean) =
        sessionStorage.setSetting(setting, enabled)

    override fun loadHistoryAround(messageId: String): Observable<HistoryWithMessageModel> {
        // Written inside flatMap and read in the later map; this works because the Single emits
        // once and flatMap runs before map. Only the first page's flag is kept.
        var hideKeyboard: Boolean? = false
        return remoteStorage.getHistories(null, HISTORY_SIZE, false)
            .flatMap { history ->
                hideKeyboard = history.hideKeyboard
                getHistoryRecursion(
                    messageId,
                    HISTORY_SIZE,
                    history.messages,
                )
            }.map { history ->
                history.filter { it.type == TYPE_MESSAGE }
            }
            .toObservable()
            .map { messages ->
                val items = ArrayList<MessageChatItem>()
                messages.forEach { message ->
                    addMessageItem(this, items, message)
                }
                HistoryWithMessageModel(items.toList(), hideKeyboard)
            }
    }

    override fun closeThread() = spStorage.clearCurrentThread()

    /**
     * A null time sends no cursor. Only MESSAGE entries are kept before they are mapped to items.
     */
    override fun observeHistoryFrom(time: OffsetDateTime?, find: Boolean?, count: Int): Observable<HistoryModel> =
        remoteStorage.getHistories(time?.let { dateFormatter.format(it) }, count, find)
            .map { it.copy(messages = it.messages.filter { message -> message.type == TYPE_MESSAGE }) }
            .toObservable()
            .switchIfEmpty(Observable.empty())
            .map { result ->
                val items = ArrayList<MessageChatItem>()
                result.messages.forEach { message ->
                    addMessageItem(this, items, message)
                }
                HistoryModel(items, result.quickReplies, result.hideKeyboard, result.widget)
            }

    override fun getSessionId(): String = spStorage.getDeviceAddress()

    override fun setSpeechVoice(voice: String) = spStorage.setSpeechVoice(voice)

    override fun setChatId(deviceAddress: String?) = spStorage.setChatDeviceAddress(deviceAddress)

    override fun uploadFile(
        uuid: String,
        path: String,
        mimeType: String,
        description: String?,
        source: AttachmentSource
    ): Single<ChatFileUpload> {
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_UPLOAD_START))
        // The metric fires when this method is called, not on subscription, so it is reported even
        // if the Single is never subscribed.
        return remoteStorage.upLoadCancellable(
            uuid = uuid,
            fileName = path,
            mimeType = mimeType,
            description = description,
        ).map {
            // The description argument is stored as the model's path.
            toFileUpload(it, description, source)
        }
    }

    override fun synthesize(
        text: String,
        voice: String
    ): Single<File> = remoteStorage.transformTextToSpeech(text, voice).map {
        // A fixed name means each call overwrites the previous audio file. The old file is deleted
        // before a new empty one is created.
        val file = File(context.externalCacheDir, "chatTextToSpeech.ogg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val fileOutputStream = FileOutputStream(file)
        // use closes the stream even when write throws.
        fileOutputStream.use { fOut ->
            val byteArray = it
            fOut.write(byteArray)
        }
        file
    }

    override fun setMessages(ids: List<String>) {
        // The whole set is replaced. Duplicates in ids collapse, and an empty list emits 0.
        unreadIds.clear()
        unreadIds.addAll(ids)
        unreadCountSubject.onNext(unreadIds.size)
    }

    override fun disconnect() {
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_DISCONNECT))
        socketStorage.disconnect()
    }

    override fun getUnreadCount(): BehaviorSubject<Int> = unreadCountSubject

    override fun setOption(option: ChatOption, enabled: Boolean) =
        sessionStorage.setOption(option, enabled)

    override fun getOption(option: ChatOption, defaultValue: Boolean): Boolean =
        sessionStorage.updateOption(option, defaultValue)

    override fun setDraft(draftText: String) = socketStorage.sendTyping(
        deviceAddress = spStorage.getDeviceAddress(),
        threadId = spStorage.getCurrentThreadId(),
        draftText = draftText,
        clientToken = spStorage.getClientToken(),
    )

    override fun requestNewMessages() = socketStorage.getNewMessages(
        GET_NEW_MESSAGES,
        spStorage.getDeviceAddress(),
        spStorage.getClientToken()
    )

    override fun confirmMessageReceived(id: String) {
        // A repeated id leaves the size unchanged, but the size is still emitted again.
        unreadIds.add(id)
        unreadCountSubject.onNext(unreadIds.size)
    }

    override fun getPushToken(): String = spStorage.getPushToken()

    override fun reconnect() {
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_REGISTER_DEVICE))
        socketStorage.registerDevice(
            pushToken = spStorage.getPushToken(),
            deviceUid = spStorage.getDeviceUid(),
            appPackage = clientId,
            providerUid = configuration.providerUid,
            clientLocale = getCurrentLanguage(),
            version = spStorage.getAppVersion(),
            clientToken = spStorage.getClientToken(),
        )
    }

    override fun isSettingEnabled(setting: ChatSetting): Boolean =
        sessionStorage.isSettingEnabled(setting)

    override fun setThreadId(threadId: Int) {
        spStorage.setCurrentThread(threadId)
    }

    /**
     * Each id is paired with a null provider id and sent with status false.
     */
    override fun markMessagesDelivered(ids: List<String>) = socketStorage.updateStatuses(
        correlationId = UPDATE_STATUSES,
        deviceAddress = spStorage.getDeviceAddress(),
        messageIds = ids.map { "" to it },
        read = false,
    )

    override fun sendRating(
        messageId: String,
        sendingId: String,
        questionId: String,
        text: String,
        comment: String?,
        rate: Int,
    ) {
        // Integer.parseInt throws NumberFormatException on a non-numeric sendingId or questionId.
        // That happens before anything is sent, so the status update below is skipped too.
        socketStorage.sendSurveyQuestionAnswer(
            correlationId = SEND_ANSWER,
            deviceAddress = spStorage.getDeviceAddress(),
            sendingId = Integer.parseInt(sendingId),
            questionId = Integer.parseInt(questionId),
            clientToken = spStorage.getClientToken(),
            text = text,
            comment = comment,
            rate = rate,
            threadId = spStorage.getCurrentThreadId(),
            appMarker = spStorage.getSupportAppMarker().takeIf { it.isNotEmpty() } ?: configuration.appMarker,
        )

        // Runs only after the answer call returns, marking messageId with status true.
        socketStorage.updateStatuses(
            UPDATE_STATUSES,
            spStorage.getDeviceAddress(),
            listOf("" to messageId),
            true,
        )
    }

    override fun getSpeechVoice(): String = spStorage.getSpeechVoice()

    override fun setAppVersion(version: String) = spStorage.setAppVersion(version)

    override fun setPushToken(token: String) {
        spStorage.setPushToken(token)
    }

    override fun getLogFile(): File = File(context.cacheDir, "Chat").apply {
        // mkdirs also creates missing parent directories. Its result is not checked.
        if (!exists()) mkdirs()
    }

    override fun setDeviceId(deviceUid: String) = spStorage.setChatDeviceUid(deviceUid)

    override fun setIamToken(iamToken: String) = spStorage.setIamToken(iamToken)

    override fun registerMetricListener(metricListener: ChatMetricListener?) {
        chatMetricListener = metricListener
    }

    override fun getDeviceId(): String = spStorage.getDeviceUid()

    override fun updateClientInfo(
        userInfo: ClientInfo,
        additionalData: Map<String, String>?,
        location: Location?,
    ) {
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_SEND_CLIENT_INFO))
        socketStorage.sendClientInfo(
            correlationId = SEND_CLIENT_INFO,
            deviceAddress = spStorage.getDeviceAddress(),
            deviceUid = spStorage.getDeviceUid(),
            userInfo = userInfo,
            clientLocale = getCurrentLanguage(),
            version = spStorage.getAppVersion(),
            appBundle = clientId,
            additionalData = additionalData,
            userLocation = location,
        )
    }

    /**
     * Nothing is sent until the Completable is subscribed.
     */
    override fun logout(userInfo: ClientInfo): Completable = Completable.fromAction(ChatLogoutAction(this, userInfo))

    override fun setClientToken(token: String) = spStorage.setClientToken(token)

    override fun setOnlineStatus(status: Boolean) = socketStorage.sendChatWindowAction(
        CHAT_WINDOW,
        spStorage.getDeviceAddress(),
        status,
        spStorage.getClientToken(),
    )

    override fun sendMessage(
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
    ) {
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_MESSAGE_USER_SENDING))
        socketStorage.sendMessage(
            correlationId = correlationId,
            deviceAddress = spStorage.getDeviceAddress(),
            text = text,
            quote = quote,
            attachment = attachment,
            uuid = uuid,
            threadId = spStorage.getCurrentThreadId(),
            userInfo = userInfo,
            mobileGeolocation = geolocation,
            isVoice = isVoice,
            buttonType = buttonType,
            widget = widget,
        )
    }

    override fun getIamToken(): String? = spStorage.getIamToken()

    override fun connectSocket(socketListener: ChatWebSocketListener) {
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_SOCKET_CONNECT))
        socketStorage.connect(socketListener)
    }

    override fun cancelRatingRequest(messageId: String) {
        socketStorage.updateStatuses(
            correlationId = UPDATE_STATUSES,
            deviceAddress = spStorage.getDeviceAddress(),
            messageIds = listOf("" to messageId),
            read = true,
        )
    }

    override fun markRead(providerId: String?, id: String?, sendStatus: Boolean): Completable {
        val sendCompletable = if (sendStatus) {
            // The status update is sent only on subscription. When sendStatus is false, the socket
            // is never called.
            Completable.fromAction {
                socketStorage.updateStatuses(
                    UPDATE_STATUSES,
                    spStorage.getDeviceAddress(),
                    listOf(providerId.orEmpty() to id.orEmpty()),
                    true,
                )
            }
        } else {
            Completable.complete()
        }
        // The local unread set is updated even when no status is sent
        return sendCompletable.andThen(
            Completable.fromAction {
                // HashSet.remove returns false for an unknown or null id, so nothing is emitted
                // unless the count actually changed.
                if (unreadIds.remove(id)) {
                    unreadCountSubject.onNext(unreadIds.size)
                }
            }
        )
    }

    override fun getAvatarUrl(path: String?): String? = buildFileUrl(path)

    /**
     * disconnect runs at subscription, and the session and stored tokens are cleared only if it
     * returns without throwing.
     */
    override fun clearData(): Completable = Completable.fromAction {
        disconnect()
        spStorage.clearClientToken()
        spStorage.clearIamToken()
    }.andThen(sessionStorage.clearSession())

    override fun cancelFileUpload(uuid: String): Single<String> =
        remoteStorage.cancelFileUpload(
            uuid = uuid,
        )

    override fun uploadSelfie(path: String, mimeType: String): Single<ChatFileUpload> {
        // Same timing as uploadFile: the metric fires at call time.
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_UPLOAD_START))
        return remoteStorage.upLoadFile(path, mimeType, null)
            .map { toFileUpload(it, "", AttachmentSource.Selfie) }
    }

    override fun initChat(
        userInfo: ClientInfo,
        additionalData: Map<String, String>?,
    ) {
        notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_INIT_START))
        socketStorage.initChat(
            correlationId = INIT_CHAT,
            deviceAddress = spStorage.getDeviceAddress(),
            userInfo = userInfo,
            additionalData = additionalData
        )
    }

    internal fun notifyMetric(metric: ChatMetric.ChatEvent) {
        // The listener receives a fresh ChatEvent carrying only the event. Without a registered
        // listener the metric is dropped.
        chatMetricListener?.onMetric(ChatMetric.ChatEvent(metric.event))
    }

    /**
     * Pages back through history until a message whose providerId equals messageId is present or
     * the server returns an empty page. Each new page is placed before the pages already
     * collected, so the list stays in page order with older pages first.
     */
    private fun getHistoryRecursion(
        messageId: String,
        count: Int,
        history: List<MessageData>,
    ): Single<List<MessageData>> {
        // Stops as soon as the target is in the collected list, so the first page alone is enough
        // when it already holds the message.
        return if (history.firstOrNull { it.providerId == messageId } != null) {
            Single.just(history)
        } else {
            remoteStorage.getHistories(history.firstOrNull()?.receivedDate, count, false)
                .flatMap { newHistory ->
                    if (newHistory.messages.isEmpty()) {
                        // An empty page ends the paging and returns what was collected, even when
                        // the target message was never found.
                        Single.just(history)
                    } else {
                        getHistoryRecursion(messageId, count, newHistory.messages + history)
                    }
                }
        }
    }

    private fun getCurrentLanguage(): String =
        localeProvider.appContext.resources.configuration.locales[0].toLanguageTag()

    private fun buildFileUrl(path: String?): String? =
        path?.let { configuration.uploadUrl + it }

    private fun dataToModel(data: ChatCachedFileData) = ChatCachedFile(data.url, data.fileName)

    private fun toFileUpload(
        data: ChatFileUploadData,
        path: String?,
        source: AttachmentSource
    ) = ChatFileUpload(
        result = data.result,
        name = data.name.orEmpty(),
        type = data.type.orEmpty(),
        size = data.size ?: 0L,
        fullImageUrl = buildFileUrl(data.result),
        description = path,
        source = source,
    )

    companion object {
        private const val GET_NEW_MESSAGES = "GET_NEW_MESSAGES"
        private const val GET_SURVEY_MESSAGE = "SURVEY_MESSAGE"
        private const val CHAT_WINDOW = "CHAT_WINDOW"
        private const val SEND_ANSWER = "SEND_ANSWER"
        private const val UPDATE_STATUSES = "UPDATE_STATUSES"
        private const val SEND_CLIENT_INFO = "CLIENT_INFO"
        private const val INIT_CHAT = "INIT_CHAT"
        // Page size for every history request made while searching for a message.
        private const val HISTORY_SIZE = 30
        private const val TYPE_MESSAGE = "MESSAGE"

        // Millisecond precision. The 'Z' is a literal character in the pattern, not an offset
        // field.
        private val dateFormatter =
            DateTimeFormatter
                .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withResolverStyle(ResolverStyle.SMART)

        private fun addMessageItem(
            repository: ChatRepositoryImpl,
            items: ArrayList<MessageChatItem>,
            data: MessageData,
        ) {
            // A missing type, or one that is not a ChatMessageType constant, becomes UNKNOWN. Only
            // MESSAGE produces an item; every other type is skipped.
            val type = data.type?.let { type ->
                try {
                    ChatMessageType.valueOf(type)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: ChatMessageType.UNKNOWN

            when (type) {
                ChatMessageType.MESSAGE -> {
                    val uuid = data.uuid

                    val item = MessageChatItem(
                        threadId = data.threadId ?: 0L,
                        uuid = uuid.orEmpty(),
                        messageId = data.providerId.orEmpty(),
                        type = ChatMessageType.valueOf(data.type!!),
                        operator = data.operator?.let { operator ->
                            // Validates the gender value; the result is not used
                            operator.gender?.let {
                                // An unrecognised gender throws IllegalArgumentException, which is
                                // not caught here.
                                ChatOperator.Gender.valueOf(it)
                            }
                            ChatOperator(
                                id = operator.id.toString(),
                                name = operator.name,
                            )
                        },
                        text = data.text.orEmpty(),
                        read = data.read ?: true,
                        receivedDate = data.receivedDate.parseOffsetDateTime(),
                        modifiedDate = data.modifiedDate?.parseOffsetDateTime(),
                        attachment = data.attachment?.let { attachment ->
                            ChatAttachment(
                                uuid = attachment.result,
                                name = attachment.name.orEmpty(),
                                type = attachment.type.orEmpty(),
                                url = attachment.url.orEmpty(),
                                description = attachment.description,
                                size = attachment.size,
                            )
                        },
                        quote = data.quote?.let { quote ->
                            val author = quote.providerId.orEmpty()
                            // The text must carry an offset for ISO_OFFSET_DATE_TIME. The offset
                            // is then dropped, keeping the local date-time fields as written.
                            val receivedDate = LocalDateTime.parse(
                                quote.receivedDate,
                                DateTimeFormatter.ISO_OFFSET_DATE_TIME
                            )
                            val attachment = quote.attachment?.let { attach ->
                                ChatAttachment(
                                    uuid = attach.result,
                                    name = attach.name.orEmpty(),
                                    type = attach.type.orEmpty(),
                                    url = attach.url.orEmpty(),
                                    description = attach.description,
                                    size = attach.size,
                                )
                            }
                            MessageChatItem.Quote(
                                author = quote.name,
                                uuid = quote.uuid.orEmpty(),
                                messageId = author,
                                text = quote.text,
                                attachment = attachment,
                                time = receivedDate,
                            )
                        },
                        quickReplies = ArrayList(data.quickReplies),
                    )
                    items.add(item)
                }
                else -> Unit
            }
        }
    }
}
