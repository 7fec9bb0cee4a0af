/*
 * Turns each Wish, together with the current State, into an Observable of ChatEffect values for
 * the chat feature, and performs the side effects the wish asks for on the repository, socket
 * listener, clipboard, audio recorder and recognition service. Many side effects, such as
 * repository.sendMessage or disconnect, run synchronously while invoke builds the stream, before
 * anyone subscribes; only the Rx chains (history, uploads, downloads, timers, recognition) do
 * their work on subscription. Branches that end by value pass through one wrapper that logs and
 * swallows errors and applies the subscribe and observe schedulers, while branches that return
 * early skip it. handleMessages turns raw socket payloads into effects, and sendMessageEffect and
 * fileUploadEffect build the send and upload effects shared by several wishes. The only mutable
 * field, typingDisposable, holds the running operator-typing timer between calls.
 */
package ru.cylevik.chat.domain.feature

import android.content.ClipData
import android.content.ClipboardManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap

import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.merge
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatSetting
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.model.widget.ChatWidgetData
import ru.cylevik.chat.data.model.widget.ChatWidgetFieldData
import ru.cylevik.chat.data.remote.VoiceAssistantAudioRecorder
import ru.cylevik.chat.data.remote.VoiceAssistantGrpcService
import ru.cylevik.chat.data.remote.socket.AttachmentRequest
import ru.cylevik.chat.data.remote.socket.ClientRequest
import ru.cylevik.chat.data.remote.socket.MobileGeolocationRequest
import ru.cylevik.chat.data.remote.socket.OptionalRequest
import ru.cylevik.chat.data.remote.socket.QuoteRequest
import ru.cylevik.chat.data.remote.socket.WidgetFieldRequest
import ru.cylevik.chat.data.remote.socket.WidgetRequest
import ru.cylevik.chat.data.remote.storage.SocketContentBannerResponse
import ru.cylevik.chat.data.remote.storage.SocketContentCommandResponse
import ru.cylevik.chat.data.remote.storage.SocketContentFormResponse
import ru.cylevik.chat.data.remote.storage.SocketContentHintsMessageOperatorResponse
import ru.cylevik.chat.data.remote.storage.SocketContentMessageClientResponse
import ru.cylevik.chat.data.remote.storage.SocketContentMessageDeletedResponse
import ru.cylevik.chat.data.remote.storage.SocketContentMessageModifiedOperatorResponse
import ru.cylevik.chat.data.remote.storage.SocketContentMessageOperatorResponse
import ru.cylevik.chat.data.remote.storage.SocketContentMessagesReadResponse
import ru.cylevik.chat.data.remote.storage.SocketContentOperatorJoinedResponse
import ru.cylevik.chat.data.remote.storage.SocketContentOperatorLeftResponse
import ru.cylevik.chat.data.remote.storage.SocketContentRedirectResponse
import ru.cylevik.chat.data.remote.storage.SocketContentSettingsResponse
import ru.cylevik.chat.data.remote.storage.SocketContentSurveyResponse
import ru.cylevik.chat.data.remote.storage.SocketContentThreadOpenedResponse
import ru.cylevik.chat.data.remote.storage.SocketContentWelcomeMenuResponse
import ru.cylevik.chat.data.remote.storage.SocketContentWelcomeOperatorResponse
import ru.cylevik.chat.data.remote.storage.SocketContentWidgetResponse
import ru.cylevik.chat.data.remote.storage.SocketMessageResponse
import ru.cylevik.chat.data.remote.storage.SocketSurveyResponse
import ru.cylevik.chat.data.remote.storage.SocketTypeResponse
import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.data.repository.ChatCollapseExpandType
import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.data.repository.HistoryModel
import ru.cylevik.chat.data.repository.HistoryWithMessageModel
import ru.cylevik.chat.data.repository.ChatQuickReplyActionType
import ru.cylevik.chat.domain.repository.ChatRepository
import ru.cylevik.chat.domain.repository.ChatUserLocaionRepository
import ru.cylevik.chat.extensions.systemDefaultFixed
import ru.cylevik.chat.extensions.hasTime
import ru.cylevik.chat.extensions.logDebug
import ru.cylevik.chat.extensions.logError
import ru.cylevik.chat.extensions.logInfo
import ru.cylevik.chat.extensions.prettyGson
import ru.cylevik.chat.extensions.toOffsetDateTime
import ru.cylevik.chat.network.type.ConnectivityType
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.ChatContextItemActionData
import ru.cylevik.chat.presentation.model.ChatContextItemData
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.QuickReplyType
import ru.cylevik.chat.presentation.model.imageUrl
import ru.cylevik.chat.data.repository.ChatFileUpload
import ru.cylevik.chat.presentation.model.textContent
import ru.cylevik.chat.presentation.model.toQuoteData
import ru.cylevik.chat.presentation.model.toQuoteScreenData
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.presentation.model.rows.MessageRowFabric
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.model.rows.RatingRow
import ru.cylevik.chat.presentation.model.rows.WidgetRow
import ru.cylevik.chat.presentation.presenter.ChatAttachmentData
import ru.cylevik.chat.presentation.presenter.ChatGeolocationData
import ru.cylevik.chat.presentation.presenter.ChatQuickHint
import ru.cylevik.chat.presentation.presenter.ChatQuickReplyData
import ru.cylevik.chat.presentation.presenter.ChatQuoteData
import ru.cylevik.chat.presentation.presenter.ChatSubMenuData
import ru.cylevik.chat.presentation.presenter.ChatSurveyPollQuestion
import ru.cylevik.chat.presentation.presenter.ChatWelcomeMenuData
import ru.cylevik.chat.presentation.view.banner.ChatBannerType
import ru.cylevik.chat.shared.ChatErrorType
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric
import ru.cylevik.chat.utils.DateTimeUtils
import ru.cylevik.chat.utils.SearchStatus
import ru.cylevik.chat.utils.SearchType
import ru.cylevik.chat.utils.UuidSource

/**
 * Acts as a function of State and Wish, so the caller invokes it once per wish with the state at
 * that moment; the state is only read here, and every change to it goes through the emitted
 * effects. All collaborators come in through the constructor, including three schedulers:
 * subscribeScheduler and observeScheduler wrap each result that reaches the end of invoke, and
 * timerScheduler is used only by the delayed connect in StartChat.
 */
@Suppress("ktlint")
class ChatActorImpl(
    private val webSocketListener: ChatWebSocketListener,
    internal val featureConnector: ChatFeatureConnector,
    internal val repository: ChatRepository,
    private val locationRepository: ChatUserLocaionRepository,
    private val clipboardManager: ClipboardManager,
    internal val mapper: ChatMapper,
    private val requestManager: RequestManager,
    internal val audioRecorder: VoiceAssistantAudioRecorder,
    internal val grpcService: VoiceAssistantGrpcService,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val timerScheduler: Scheduler,
    private val uuidSource: UuidSource,
    private val dateTimeUtils: DateTimeUtils
) : Function2<State, Wish, Observable<out ChatEffect>> {

    /**
     * Subscription of the pending OperatorStopTyping timer, or null when none runs. OperatorTyping
     * disposes and replaces it, it is set from doOnSubscribe and cleared in doFinally, and Logout
     * disposes it so no stop-typing effect arrives after the chat is cleared.
     */
    private var typingDisposable: Disposable? = null

    /**
     * The same listener instance, built around this actor, is registered with both the repository
     * and the socket listener at construction, so both sources report to one listener from the
     * moment the actor exists, before the first wish.
     */
    init {
        val chatMetricListener = ChatActorImplChatMetricListener(this)
        repository.registerMetricListener(chatMetricListener)
        webSocketListener.attachMetricListener(chatMetricListener)
    }

    /**
     * Returns null when the location repository has none; QuickReplyWithGeolocation then emits
     * nothing, while ChatInited and FocusedChanged pass the null on together with the client info.
     */
    fun getLocation(): Location? {
        return locationRepository.getLocation()
    }

    /**
     * Returns the repository's Completable unchanged; BindMessage emits MessageRead only after it
     * completes, so a failed mark emits nothing and the error is swallowed by the wrapper at the
     * end of invoke.
     */
    fun markRead(messageId: String, threadId: String, isMessageOrSurvey: Boolean): Completable {
        return repository.markRead(messageId, threadId, isMessageOrSurvey)
    }

    /**
     * The branch is picked by the wish type alone, and the else at the end turns any unhandled
     * wish into no effects. Branches that use return (search, the arrow taps, context menu, file
     * view, rating send, connectivity) hand back their own stream without the logging, error
     * swallowing and schedulers added at the bottom.
     */
    override fun invoke(state: State, action: Wish): Observable<out ChatEffect> {
        logDebug("ChatActor::invoke, action: ${action.javaClass.simpleName}")

        // emptyEffect completes at once with no items, so wishes that only trigger side effects,
        // or that need no change, produce nothing downstream.
        val emptyEffect = Observable.empty<ChatEffect>()
        val disconnectedEffect = ChatEffect.Disconnected
        val stateClearedEffect = ChatEffect.ChatStateCleared

        val effectObservable: Observable<out ChatEffect> = when (action) {
            is Wish.External.Login -> {
                // A login with a chat already ready for connect and a stored session id and push
                // token only asks to connect again. Otherwise the device id, push token, app
                // version and client token are stored before the effects are built, and the three
                // effects follow in order: client info set, ready flag raised, connect requested.
                // Example: with an empty stored session id, all four values are rewritten even if
                // the chat was ready.
                if (state.isChatReadyForConnect && repository.getSessionId().isNotEmpty() && repository.getPushToken().isNotEmpty()) {
                    ChatEffect.ChatConnect.toObservable()
                } else {
                    repository.setDeviceId(action.deviceId)
                    repository.setPushToken(action.pushToken)
                    repository.setAppVersion(action.appVersion)
                    repository.setClientToken(action.clientInfo.token)
                    Observable.just<ChatEffect>(
                        ChatEffect.SetClientInfo(action.clientInfo),
                        ChatEffect.ChatReadyForConnect(isReady = true),
                        ChatEffect.ChatConnect
                    )
                }
            }

            is Wish.ChatConnect -> {
                // Connects only when Login has marked the chat ready and no socket is open; a
                // ChatConnect while already connected reports the not-ready metric and emits
                // nothing, so repeated wishes do not open a second socket.
                if (state.isChatReadyForConnect && !state.isConnected) {
                    featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_CONNECT_STARTED))
                    connectStarted(ChatEffect.ChatConnectStarted)
                } else {
                    featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_CONNECT_STARTED_NOT_READY))
                    emptyEffect
                }
            }

            is Wish.ChatConnected -> {
                logDebug("ChatActorImpl: Wish.ChatConnected, connected = true")
                // A socket that opens before registration asks the repository to reconnect; once
                // registered, only ChatConnected is emitted.
                if (!state.isRegistered) repository.reconnect()
                Observable.just(ChatEffect.ChatConnected())
            }

            is Wish.SetUserInfo -> {
                // Emits ChatConnectStarted only; no socket or repository call is made here.
                Observable.just(ChatEffect.ChatConnectStarted)
            }

            is Wish.SetInitialData -> {
                // Copies the state's additional data, null treated as empty, into a new mutable
                // map and lets the wish's entries overwrite it. Example: state {a=1} and wish
                // {a=2, b=3} give {a=2, b=3}; a wish with null data gives a copy of the state map.
                val stateAdditionalData = state.additionalData ?: mapOf()
                val mergedAdditionalData = mutableMapOf(*stateAdditionalData.toList().toTypedArray())
                    .apply { action.additionalData?.let { putAll(it) } }

                // The merged map is compared with the state's own value, not with the copy: a
                // state holding null differs from any merged map, even an empty one, so the first
                // SetInitialData after null counts as a change. When connected, a change drops the
                // socket and emits Disconnected and Reconnect before SetInitialData.
                val reconnectIfNeed = mergedAdditionalData != state.additionalData
                val effects = mutableListOf<ChatEffect>()
                if (reconnectIfNeed && state.isConnected) {
                    repository.disconnect()
                    effects.add(disconnectedEffect)
                    effects.add(ChatEffect.Reconnect())
                }
                // An unchanged map keeps the state's original value, so a null stays null rather
                // than becoming an empty map.
                val additionalData =
                    if (reconnectIfNeed) mergedAdditionalData else state.additionalData
                // A wish without preset text keeps the one already in state instead of clearing
                // it.
                val presetText = action.presetText ?: state.presetText
                effects.add(ChatEffect.SetInitialData(additionalData, presetText))
                effects.toObservable()
            }

            is Wish.StartChat -> {
                if (!state.isConnected) {
                    val connectEffect = ChatEffect.ChatConnect.toObservable()
                    // A delayed start waits DELAY_MS (5000 ms) on timerScheduler before asking to
                    // connect; an already connected chat gets nothing, delayed or not.
                    if (action.delayed) {
                        connectEffect.delay(DELAY_MS, TimeUnit.MILLISECONDS, timerScheduler)
                    } else connectEffect
                } else emptyEffect
            }

            is Wish.ChatRegistered -> {
                // The chat id is stored before new messages are requested, so the request is made
                // for the registered chat.
                repository.setChatId(action.chatId)
                repository.requestNewMessages()
                Observable.just(ChatEffect.ChatRegistered)
            }

            is Wish.InitChat -> {
                // Initialization needs client info in state and a stored device id, and runs only
                // while the chat fragment is resumed. Each unmet condition is reported as a
                // CHAT_INIT_FAILED metric naming the reason, and a chat already initialized is
                // reported as CHAT_ALREADY_INITED instead.
                if (!state.isChatInited) {
                    if (state.clientInfo == null || repository.getDeviceId().isEmpty()) {
                        featureConnector.reportMetric(
                            ChatMetric.ChatError(
                                ChatErrorType.CHAT_INIT_FAILED,
                                "DeviceAddress is ${repository.getDeviceId()}, clientInfo is ${if (state.clientInfo == null) "null" else "not null"}"
                            )
                        )
                        logDebug("ChatActorImpl: Wish.ChatRegistered -> initChat. CLIENT INFO IS NULL!!!")
                    } else if (state.isChatFragmentResumed) {
                        repository.initChat(state.clientInfo, state.additionalData)
                    } else {
                        featureConnector.reportMetric(
                            ChatMetric.ChatError(
                                ChatErrorType.CHAT_INIT_FAILED,
                                "isChatFragmentResumed is ${state.isChatFragmentResumed}"
                            )
                        )
                    }
                } else {
                    featureConnector.reportMetric(
                        ChatMetric.ChatEvent(ChatEventType.CHAT_ALREADY_INITED)
                    )
                }
                // StartChat is emitted on every path, including the failed and repeated ones, so
                // the connected check in StartChat runs after each InitChat.
                Observable.just(ChatEffect.StartChat)
            }

            is Wish.ChatInited -> {
                // Sends the client info, the additional data and the current location, which may
                // be null, right after init. Without client info only a metric and a log line are
                // produced, and ChatInited is still emitted.
                if (state.clientInfo != null) {
                    repository.updateClientInfo(state.clientInfo, state.additionalData, getLocation())
                } else {
                    featureConnector.reportMetric(
                        ChatMetric.ChatError(
                            ChatErrorType.CHAT_INIT_FAILED,
                            "ChatInited failed because clientInfo is null"
                        )
                    )
                    logDebug("ChatActorImpl: Wish.ChatInited -> sendClientInfo. CLIENT INFO IS NULL!!!")
                }
                Observable.just(ChatEffect.ChatInited)
            }

            is Wish.ClientInfoSended -> {
                // Survey messages are requested as soon as client info is sent. The second slot
                // holds the preset text send only when it was not sent yet and is non-empty,
                // otherwise Empty, since fromArray does not take null items. Example: presetText
                // "hi" with isPresetTextSent false gives ClientInfoSended then
                // SendExternalPresetTextIfExists("hi").
                repository.requestSurveyMessages()
                Observable.fromArray<ChatEffect>(
                    ChatEffect.ClientInfoSended, if (!state.isPresetTextSent) {
                        if (!state.presetText.isNullOrEmpty()) {
                            ChatEffect.SendExternalPresetTextIfExists(state.presetText)
                        } else ChatEffect.Empty
                    } else ChatEffect.Empty
                )
            }

            is Wish.ChatDisconnected -> {
                featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_DISCONNECT_CHANGE_STATE))
                // Only reports the metric and clears state; no repository call is made here.
                stateClearedEffect.toObservable()
            }

            is Wish.External.Logout -> {
                // Logout runs only with client info in state. The steps are chained: server
                // logout, then the local data clear, then the typing timer is disposed, and only
                // then the three effects are emitted; a failure in any step ends the chain with no
                // effects, because the wrapper at the end of invoke turns errors into an empty
                // stream. ChatReadyForConnect(false) makes a later ChatConnect emit nothing until
                // the next Login.
                if (state.clientInfo != null) {
                    repository.logout(state.clientInfo)
                        .andThen(repository.clearData())
                        .andThen(Completable.fromAction { typingDisposable?.dispose() })
                        .andThen(
                            Observable.just<ChatEffect>(
                                disconnectedEffect,
                                stateClearedEffect,
                                ChatEffect.ChatReadyForConnect(isReady = false)
                            )
                        )
                } else emptyEffect
            }

            is Wish.Sending.Message -> {
                // The outgoing row is shown at once with status SEND and the quote currently in
                // state, and the same uuid ties the row to the send. sendMessageEffect is called
                // while the list is built, so repository.sendMessage runs here, synchronously,
                // before the stream is subscribed.
                val uuid = uuidSource.generateUuid()
                val date = dateTimeUtils.getCurrentDateTime()
                val row = MessageRowFabric.createOutgoingRow(
                    uuid, "", date, action.text, OutgoingRow.Status.SEND, null,
                    state.quote?.toQuoteScreenData()
                )
                // Emitted in order: the row first, then MessageSent or MessageNotSent for the same
                // uuid.
                Observable.just<ChatEffect>(
                    ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                    sendMessageEffect(
                        state.isConnected, uuid, state.attachment, state.quote?.toQuoteData(),
                        state.clientInfo, action.geolocationData, action.text
                    )
                )
            }

            is Wish.Sending.VoiceMessage -> {
                // Built like a typed message, but the send is flagged as voice (isVoice = true);
                // the row itself is a plain outgoing text row.
                val uuid = uuidSource.generateUuid()
                val date = dateTimeUtils.getCurrentDateTime()
                val row = MessageRowFabric.createOutgoingRow(
                    id = uuid,
                    time = date,
                    message = action.text,
                    status = OutgoingRow.Status.SEND,
                    attachment = null,
                    quote = state.quote?.toQuoteScreenData()
                )
                Observable.just<ChatEffect>(
                    ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                    sendMessageEffect(
                        state.isConnected, uuid, state.attachment, state.quote?.toQuoteData(),
                        state.clientInfo, action.geolocationData, action.text, true
                    )
                )
            }

            is Wish.Sending.QuickReply -> {
                val uuid = uuidSource.generateUuid()
                val quickReply = action.quickReplyRow
                val link = quickReply.url
                // Checks run in a fixed order and the first match wins: a GEOLOCATION action only
                // asks for location permission and sends nothing; a URL opens the link and sends
                // the text; a COLLAPSED or EXPANDED id toggles the list; any other reply is shown
                // as a row and sent.
                if (quickReply.action == ChatQuickReplyActionType.GEOLOCATION) {
                    ChatEffect.ShouldCheckLocationPermission(quickReply).toObservable()
                } else if (!link.isNullOrBlank()) {
                    // With a link, the message is sent without adding an outgoing row; the link
                    // effect comes first, then the send result.
                    Observable.fromArray<ChatEffect>(
                        ChatEffect.ShouldOpenLink(link),
                        sendMessageEffect(
                            isConnected = state.isConnected,
                            uuid = uuid,
                            attachment = state.attachment,
                            quote = null,
                            clientInfo = state.clientInfo,
                            text = action.text,
                            quickReplyType = quickReply.type
                        )
                    )
                } else if (quickReply.id == ChatCollapseExpandType.COLLAPSED.name) {
                    (if (action.messageId != null) {
                        // Tapping the COLLAPSED toggle expands; with a message id only that
                        // message's replies change, otherwise the shared quick reply list does.
                        ChatEffect.ExpandMessageQuickReplies(action.messageId)
                    } else {
                        ChatEffect.ExpandQuickReplies
                    }).toObservable()
                } else if (quickReply.id == ChatCollapseExpandType.EXPANDED.name) {
                    (if (action.messageId != null) {
                        ChatEffect.CollapseMessageQuickReplies(action.messageId)
                    } else {
                        ChatEffect.CollapseQuickReplies
                    }).toObservable()
                } else {
                    // The row shows the reply's own text while the message sent carries the wish's
                    // text, and no quote is attached to the send.
                    val date = dateTimeUtils.getCurrentDateTime()
                    val row = MessageRowFabric.createOutgoingRow(
                        id = uuid,
                        time = date,
                        message = quickReply.text,
                        status = OutgoingRow.Status.SEND,
                        attachment = null,
                        quote = state.quote?.toQuoteScreenData()
                    )
                    Observable.just<ChatEffect>(
                        ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                        sendMessageEffect(
                            isConnected = state.isConnected,
                            uuid = uuid,
                            attachment = state.attachment,
                            quote = null,
                            clientInfo = state.clientInfo,
                            text = action.text,
                            quickReplyType = quickReply.type
                        )
                    )
                }
            }

            is Wish.Sending.QuickHint -> {
                val uuid = uuidSource.generateUuid()
                val hintState = action.hintRow.id
                // Hints use the same toggle ids as quick replies: COLLAPSED expands, EXPANDED
                // collapses, and any other hint is shown and sent as a message with the wish's
                // text.
                if (hintState == ChatCollapseExpandType.COLLAPSED.name) {
                    ChatEffect.ExpandHints.toObservable()
                } else if (hintState == ChatCollapseExpandType.EXPANDED.name) {
                    ChatEffect.CollapseHints.toObservable()
                } else {
                    val date = dateTimeUtils.getCurrentDateTime()
                    val row = MessageRowFabric.createOutgoingRow(
                        id = uuid,
                        time = date,
                        message = action.text,
                        status = OutgoingRow.Status.SEND,
                        attachment = null,
                        quote = state.quote?.toQuoteScreenData()
                    )
                    Observable.just<ChatEffect>(
                        ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                        sendMessageEffect(
                            isConnected = state.isConnected,
                            uuid = uuid,
                            attachment = state.attachment,
                            clientInfo = state.clientInfo,
                            text = action.text
                        )
                    )
                }
            }

            is Wish.Sending.QuickReplyWithGeolocation -> {
                val uuid = uuidSource.generateUuid()
                val location = getLocation()
                // Without a known location nothing is shown or sent. Coordinates are sent as
                // decimal strings, e.g. latitude 55.75 becomes "55.75", with no attachment or
                // quote.
                if (location != null) {
                    val date = dateTimeUtils.getCurrentDateTime()
                    val row = MessageRowFabric.createOutgoingRow(
                        id = uuid,
                        time = date,
                        message = action.text,
                        status = OutgoingRow.Status.SEND,
                        attachment = null,
                        quote = state.quote?.toQuoteScreenData()
                    )
                    Observable.fromArray<ChatEffect>(
                        ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                        sendMessageEffect(
                            isConnected = state.isConnected,
                            uuid = uuid,
                            clientInfo = state.clientInfo,
                            geolocationData = ChatGeolocationData(
                                location.latitude.toString(),
                                location.longitude.toString()
                            ),
                            text = action.text
                        )
                    )
                } else {
                    emptyEffect
                }
            }

            is Wish.Sending.QuickReplyWithoutGeolocation -> {
                val uuid = uuidSource.generateUuid()
                // Sends only when the state holds at least one quick reply whose action is not
                // GEOLOCATION; an empty list, or one holding only GEOLOCATION replies, emits
                // nothing. The message carries the wish's text with no attachment, quote or
                // location.
                state.quickReplies.takeIf { it.isNotEmpty() }?.let { quickReplies ->
                    val quickReply = quickReplies.firstOrNull {
                        it.action != ChatQuickReplyActionType.GEOLOCATION
                    }
                    if (quickReply != null) {
                        val date = dateTimeUtils.getCurrentDateTime()
                        val row = MessageRowFabric.createOutgoingRow(
                            id = uuid,
                            time = date,
                            message = action.text,
                            status = OutgoingRow.Status.SEND,
                            attachment = null,
                            quote = state.quote?.toQuoteScreenData()
                        )
                        Observable.just<ChatEffect>(
                            ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                            sendMessageEffect(
                                isConnected = state.isConnected,
                                uuid = uuid,
                                clientInfo = state.clientInfo,
                                text = action.text
                            )
                        )
                    } else {
                        emptyEffect
                    }
                } ?: emptyEffect
            }

            is Wish.ClearMessagesToUpdate -> {
                Observable.just(ChatEffect.MessagesToUpdateCleared)
            }

            is Wish.ClearMessagesToRemove -> {
                Observable.just(ChatEffect.MessagesToRemoveCleared)
            }

            is Wish.Typing -> {
                // Echoes the draft and sets the send button by its content: empty or
                // whitespace-only text such as "  " disables it, any other text enables it.
                Observable.fromArray(
                    ChatEffect.InputTextChanged(action.draftText), if (action.draftText.isNotBlank()) {
                        ChatEffect.SendButtonEnabled
                    } else {
                        ChatEffect.SendButtonDisabled
                    }
                )
            }

            is Wish.SendTypingText -> {
                // Drafts shorter than MIN_TEXT_LENGTH_FOR_DRAFT (8) are not stored: "hello" (5
                // characters) is skipped, "good day" (8) is saved. A short draft does not clear an
                // earlier saved one, and nothing is emitted either way.
                if (action.draftText.length >= MIN_TEXT_LENGTH_FOR_DRAFT) {
                    repository.setDraft(action.draftText)
                }
                emptyEffect
            }

            is Wish.SearchInStateMessages -> {
                logInfo("chat", "SearchInStateMessages ${state.messages.size}")
                // The filter runs on observeScheduler over the state snapshot taken now,
                // case-insensitively on each row's text; rows without text never match. The four
                // streams below each subscribe to this one in turn, so the filter runs once per
                // stream.
                val foundMessages = Observable.just(state.messages)
                    .observeOn(observeScheduler)
                    .map { messages ->
                        messages.filter { row ->
                            row.textContent()?.contains(action.query, ignoreCase = true) == true
                        }
                    }
                // searchedMessages runs from the last match back: the focused first entry, counter 1.
                val foundEffect = foundMessages.map { found -> ChatEffect.SearchMessagesReady(found.reversed()) }
                // Scrolls to the last match in list order, using its index in state.messages; with
                // no matches nothing is emitted. Example: matches at indices 2, 5 and 9 scroll to
                // index 9.
                val scrollEffect = foundMessages
                    .filter { found -> found.isNotEmpty() }
                    .map { found ->
                        val lastFound = found.last()
                        ChatEffect.ScrollingToSearchedMessage(lastFound.id, state.messages.indexOf(lastFound))
                    }
                // The counter starts at 1 of found.size, with the UP arrow active only when there
                // is another match to move to. Example: 3 matches give UP ACTIVE, 1, 3; one match
                // gives UP INACTIVE, 1, 1; none gives UP INACTIVE, 1, 0.
                val arrowEffect = foundMessages.map { found ->
                    ChatEffect.SearchArrowChange(
                        SearchType.UP,
                        if (found.size > 1) SearchStatus.ACTIVE else SearchStatus.INACTIVE,
                        1,
                        found.size
                    )
                }
                val progressEffect = foundMessages.map { ChatEffect.Progress(false) }
                // concat keeps the order: results, scroll, arrows, then progress off. This return
                // hands the stream back as it is, without the logging, error swallowing and
                // schedulers added at the end of invoke.
                return Observable.concat<ChatEffect>(foundEffect, scrollEffect, arrowEffect, progressEffect)
            }

            is Wish.SearchUpArrowTap -> {
                // Up moves to the next entry of searchedMessages. The focused position is an index
                // into state.messages; its row is looked up in searchedMessages by id. Example
                // with 3 matches: from entry 0 the next is entry 1, shown as 2 of 3, and DOWN
                // becomes active.
                state.focusedSearchedMessagePosition?.let { index ->
                    if (state.messages.size > index) {
                        val currentRow = state.messages[index]
                        val position = state.searchedMessages.indexOfFirst { it.id == currentRow.id }
                        val size = state.searchedMessages.size
                        if (position != -1) {
                            val nextPosition = position + 1
                            if (nextPosition < size) {
                                val nextRow = state.searchedMessages[nextPosition]
                                val messageIndex = state.messages.indexOfFirst { it.id == nextRow.id }
                                // Arriving at the final entry also disables UP; e.g. moving from
                                // entry 1 to entry 2 of 3 shows counter 3 and UP INACTIVE. Empty
                                // fills the slot otherwise, as fromArray does not take null items.
                                val lastArrowChange = if (nextPosition == size - 1) {
                                    ChatEffect.SearchArrowChange(SearchType.UP, SearchStatus.INACTIVE, position + 2, size)
                                } else {
                                    null
                                }
                                if (messageIndex != -1) {
                                    // The return leaves invoke from inside let; any failed check
                                    // falls through to emptyEffect below, so a tap past the last
                                    // match, or a focus no longer found, does nothing.
                                    return Observable.fromArray<ChatEffect>(
                                        ChatEffect.ScrollingToSearchedMessage(nextRow.id, messageIndex),
                                        ChatEffect.SearchArrowChange(SearchType.DOWN, SearchStatus.ACTIVE, position + 2, size),
                                        lastArrowChange ?: ChatEffect.Empty
                                    ).observeOn(observeScheduler)
                                }
                            }
                        }
                    }
                }
                emptyEffect
            }

            is Wish.SearchDownArrowTap -> {
                // Down moves back to the previous entry of searchedMessages; the counter shown is
                // position, which equals the 1-based number of that previous entry. Example with 3
                // matches: from entry 2 the previous is entry 1, shown as 2 of 3, and UP becomes
                // active.
                state.focusedSearchedMessagePosition?.let { index ->
                    if (state.messages.size > index) {
                        val currentRow = state.messages[index]
                        val position = state.searchedMessages.indexOfFirst { it.id == currentRow.id }
                        val size = state.searchedMessages.size
                        if (position != -1) {
                            val previousPosition = position - 1
                            if (previousPosition >= 0) {
                                val previousRow = state.searchedMessages[previousPosition]
                                val messageIndex = state.messages.indexOfFirst { it.id == previousRow.id }
                                // Arriving at entry 0 (counter 1) also disables DOWN; from entry 0
                                // itself there is no previous entry and nothing is emitted.
                                val firstArrowChange = if (previousPosition == 0) {
                                    ChatEffect.SearchArrowChange(SearchType.DOWN, SearchStatus.INACTIVE, position, size)
                                } else {
                                    null
                                }
                                if (messageIndex != -1) {
                                    return Observable.fromArray<ChatEffect>(
                                        ChatEffect.ScrollingToSearchedMessage(previousRow.id, messageIndex),
                                        ChatEffect.SearchArrowChange(SearchType.UP, SearchStatus.ACTIVE, position, size),
                                        firstArrowChange ?: ChatEffect.Empty
                                    ).observeOn(observeScheduler)
                                }
                            }
                        }
                    }
                }
                emptyEffect
            }

            is Wish.ClearSearchResult -> {
                Observable.just(ChatEffect.ClearSearchedMessage)
            }

            is Wish.CloseSearch -> {
                Observable.just<ChatEffect>(
                    ChatEffect.ClearSearchedMessage,
                    ChatEffect.HistoryLoadClear,
                    ChatEffect.SearchClosed,
                    ChatEffect.Progress(false)
                )
            }

            is Wish.LoadHistory -> {
                logDebug("Wish.LoadHistory, will now load history")
                // Loads with the defaults: no clearing, no start date, 30 messages, and the stored
                // last date left as it is.
                loadHistory()
            }

            is Wish.ProcessPendingWishes -> {
                // Each wish queued before init is replayed through invoke with this same state, so
                // it sees the state as of now, not as of when it was queued. ClearPendingWishes is
                // placed first in the list; merge subscribes in list order but does not keep the
                // order of items across the inner streams.
                val pendingWishes = state.initPendingWishes
                if (pendingWishes != null) {
                    pendingWishes.map { invoke(state, it) }
                        .toMutableList()
                        .apply {
                            add(0, ChatEffect.ClearPendingWishes.toObservable())
                        }
                        .merge()
                } else {
                    emptyEffect
                }
            }

            is Wish.RetryConnection -> {
                featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_RETRY_CONNECTION))
                logDebug("Wish.RetryConnection, will now retry chat connection")
                // Uses the same socket connect as ChatConnect but without its ready and connected
                // checks, and reports ChatConnectionRetryStarted on success.
                connectStarted(ChatEffect.ChatConnectionRetryStarted)
            }

            is Wish.Reconnect -> {
                // Clears state and marks the chat disconnected before asking for a reconnect;
                // repository.disconnect is not called here.
                Observable.fromArray(
                    stateClearedEffect,
                    disconnectedEffect,
                    ChatEffect.Reconnect()
                )
            }

            is Wish.LoadSearchHistory -> {
                // Search history loads up to 1000 messages (the whole thread, with no date bound: the
                // device's clock is not the server's), clearing the list first.
                // The two synchronous effects are subscribed before the history stream.
                Observable.merge(
                    Observable.just(ChatEffect.Progress(true)),
                    Observable.just(ChatEffect.HistoryLoadClear),
                    loadHistory(true, null, 1000, true)
                )
            }

            is Wish.FocusedChanged -> {
                logDebug("Wish.SendFocused, sending focused = ${action.focused}")
                // Gaining focus re-sends the client info with the current location when the chat
                // is already initialized; losing focus only reports the metric.
                if (action.focused) {
                    featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_FRAGMENT_STARTED))
                    if (state.isChatInited) {
                        state.clientInfo?.let {
                            repository.updateClientInfo(it, state.additionalData, getLocation())
                        }
                    }
                } else {
                    featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_FRAGMENT_STOPPED))
                }

                // The focus flag is passed on as the online status, but only for a chat that is
                // both initialized and connected.
                if (state.isChatInited && state.isConnected) {
                    repository.setOnlineStatus(action.focused)
                }
                // Focus gained emits ChatFragmentResumeChanged(true) then InitChat; focus lost
                // emits only ChatFragmentResumeChanged(false), since listOfNotNull drops the null.
                listOfNotNull(
                    ChatEffect.ChatFragmentResumeChanged(action.focused),
                    if (action.focused) ChatEffect.InitChat else null
                ).toObservable()
            }

            is Wish.Refresh -> {
                val started = ChatEffect.RefreshStarted
                // Refresh reloads only after history has loaded and the last message date has a
                // time: it clears and loads 30 messages from that date without updating the stored
                // last date. Otherwise RefreshStarted is followed at once by RefreshStopped, so
                // the refresh ends immediately.
                if (state.isHistoryLoaded.isLoad && state.lastMessageDate.hasTime()) {
                    logDebug("Wish.Refresh, will now load history with lastDate = ${state.lastMessageDate}")
                    started.toObservable()
                        .mergeWith(
                            loadHistory(
                                needClear = true,
                                lastDate = state.lastMessageDate,
                                limit = 30,
                                needUpdateLastDate = false
                            )
                        )
                } else {
                    logDebug("Wish.Refresh, cannot refresh until history loaded and lastMessageDate becomes non null")
                    Observable.fromArray(started, ChatEffect.RefreshStopped)
                }
            }

            is Wish.ShowMessageDialog -> {
                val chatRow = action.messageRow
                // The menu depends on the row, see contextMenuItemsFor; a row still in SEND status
                // gets a null menu.
                val menuItems = action.messageRow.contextMenuItemsFor()
                Observable.just(ChatEffect.ShowMessageDialog(chatRow, menuItems))
            }

            is Wish.ReplyOnMessage -> {
                val chatRow = action.chatRow
                // Builds the quote preview from the row through the mapper and emits it with the
                // row; the next sent message reads the quote from state.
                val quoteRow = mapper.toQuoteRow(action.chatRow)
                Observable.just(ChatEffect.MessageReplied(chatRow, quoteRow))
            }

            is Wish.BindMessage -> {
                // Only incoming rows in DELIVERED status are marked read when they bind; outgoing
                // rows and incoming rows in any other status produce nothing.
                val row = action.chatRow
                (row as? IncomingRow)?.let { incomingRow ->
                    if (incomingRow.status == IncomingRow.Status.DELIVERED) {
                        val chatMessageTypeRead = incomingRow.type == ChatMessageType.MESSAGE
                                || incomingRow.type == ChatMessageType.SURVEY
                        // The read flag is true for MESSAGE and SURVEY rows only; other incoming
                        // types are marked with false. MessageRead follows only after the
                        // repository call completes.
                        markRead(incomingRow.id, incomingRow.messageId, chatMessageTypeRead)
                            .andThen(Observable.just(ChatEffect.MessageRead(incomingRow.id)))
                    } else {
                        emptyEffect
                    }
                } ?: emptyEffect
            }

            is Wish.ResolveContextMenuItemClick -> {
                // A click with no selected row does nothing. The when below has no else, so its
                // five cases cover every ChatContextMenuItemType; a new item type needs a new case
                // here.
                val selectedChatRow = state.selectedChatRow ?: return emptyEffect
                return when (action.itemType) {
                    ChatContextMenuItemType.CONTEXT_MENU_REPLY -> {
                        val quoteRow = mapper.toQuoteRow(selectedChatRow)
                        Observable.just(ChatEffect.MessageReplied(selectedChatRow, quoteRow))
                    }

                    ChatContextMenuItemType.CONTEXT_MENU_COPY -> {
                        // The text serves as both clip label and clip content; a row without text
                        // copies nothing but still emits TextCopied.
                        selectedChatRow.textContent()?.let {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(it, it))
                        }
                        Observable.just(ChatEffect.TextCopied)
                    }

                    ChatContextMenuItemType.CONTEXT_MENU_SHARE -> {
                        val imageUrl = selectedChatRow.imageUrl()
                        if (imageUrl != null) {
                            // A row with an image downloads it to a file through Glide on the io
                            // scheduler; submit().get() blocks that io thread until the file is
                            // ready. A failed download emits Empty instead of an error. Rows
                            // without an image share their text, and rows with neither produce
                            // nothing.
                            Observable.fromCallable { requestManager.asFile().load(imageUrl).submit().get() }
                                .subscribeOn(Schedulers.io())
                                .observeOn(observeScheduler)
                                .map<ChatEffect> { file -> ChatEffect.ImageForSharingDownloaded(file) }
                                .onErrorReturn { ChatEffect.Empty }
                        } else {
                            selectedChatRow.textContent()?.let {
                                Observable.just(ChatEffect.TextForSharingObtained(it))
                            } ?: emptyEffect
                        }
                    }

                    ChatContextMenuItemType.CONTEXT_MENU_REPEAT -> {
                        // Repeat applies only to outgoing rows with text that are still listed in
                        // notSentMessages. The row's own id is reused as the send uuid,
                        // MessageAddedOnUIAndPassedForSendProcessing carries the existing row, and
                        // the current state's attachment and quote go with the resend.
                        if (selectedChatRow !is OutgoingRow) return emptyEffect
                        val text = selectedChatRow.message ?: return emptyEffect
                        if (state.notSentMessages.firstOrNull { it.id == selectedChatRow.id } != null) {
                            Observable.just<ChatEffect>(
                                ChatEffect.MessageRepeated(selectedChatRow),
                                ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(selectedChatRow),
                                sendMessageEffect(
                                    isConnected = state.isConnected,
                                    uuid = selectedChatRow.id,
                                    attachment = state.attachment,
                                    quote = state.quote?.toQuoteData(),
                                    clientInfo = state.clientInfo,
                                    text = text
                                )
                            ).observeOn(observeScheduler)
                        } else {
                            emptyEffect
                        }
                    }

                    ChatContextMenuItemType.CONTEXT_MENU_REMOVE -> {
                        // Emits the removal by row id; no repository call is made here.
                        Observable.just(ChatEffect.MessageRemoved(selectedChatRow.id))
                    }
                }
            }

            is Wish.CloseQuote -> {
                Observable.just(ChatEffect.QuoteClosed)
            }

            is Wish.CloseInfoChatBanner -> {
                Observable.just(ChatEffect.InfoBannerClosed)
            }

            is Wish.CancelActiveRatingRequest -> {
                // fromCallable on a null active rating completes empty, so without an active
                // rating nothing is cancelled or emitted. With one, the cancel call is made on
                // subscription, before the mapped effect is emitted.
                Maybe.fromCallable<RatingRow> { state.activeRatingRow }
                    .doOnSuccess { ratingRow -> repository.cancelRatingRequest(ratingRow.id) }
                    .map<ChatEffect> { ratingRow -> RatingCancelMapper(ratingRow) }
                    .toObservable()
            }

            is Wish.OpenPhoto -> {
                // Passes the stored client token along with the image URL.
                Observable.just(ChatEffect.PhotoDisplayed(action.imageUrl, repository.getClientToken()))
            }

            is Wish.SendGalleryMessage -> {
                // A new uuid is generated here so the gallery send is tracked under it from the
                // first effect on.
                val newUploadUuid = uuidSource.generateUuid()
                Observable.just(
                    ChatEffect.SendGalleryMessageRequested(newUploadUuid, action.text, action.geolocationData)
                )
            }

            is Wish.DeleteFile -> {
                // Deletes synchronously while invoke runs; nothing is emitted whether or not the
                // file existed.
                File(action.filePath).delete()
                emptyEffect
            }

            is Wish.CancelAttachmentUpload -> {
                // FileUploadCancelled is emitted once for each item the cancellation stream
                // produces, on observeScheduler.
                repository.cancelFileUpload(action.row.id).toObservable()
                    .observeOn(observeScheduler)
                    .flatMap { ChatEffect.FileUploadCancelled.toObservable() }
            }

            is Wish.RemoveFailedFileUpload -> {
                val effectRemoveFromUploadInProcess =
                    ChatEffect.RemoveFromUploadFilesInProcess(action.uuid)
                val effectManualCanceled =
                    ChatEffect.AttachmentUploadManuallyCanceled(action.uuid)
                // Removes the upload from the in-process list and marks it manually cancelled, in
                // that order.
                Observable.fromArray(effectRemoveFromUploadInProcess, effectManualCanceled)
            }

            is Wish.RetryFileUpload -> {
                // Retries only uploads recorded in pendingUploads, which AddToPendingUploads
                // fills; an unknown uuid does nothing. The row is first put back with its saved
                // quote, then the upload restarts with the saved data.
                val pendingUpload = state.pendingUploads.find { it.uuid == action.uuid }
                if (pendingUpload != null) {
                    Observable.fromIterable(
                        listOf(
                            ChatEffect.ResendingPendingUpload(action.uuid, pendingUpload.quote),
                            ChatEffect.RetryFileUpload(pendingUpload)
                        )
                    )
                } else {
                    emptyEffect
                }
            }

            is Wish.ViewOrDownloadFile -> {
                // A file is downloaded once (incoming, or own upload), then opened in the viewer.
                val attachment = (action.row as? MessageRow)?.attachment
                val row = action.row
                when {
                    // A downloaded file opens directly with its name and stored result. A
                    // not-downloaded incoming file, or a finished own upload, goes through its
                    // download effects, where an error becomes FileDownloadFailed for the row. Any
                    // other status, or a row that is not a MessageRow, falls to the link below.
                    attachment?.status == ChatAttachmentScreenData.Status.DOWNLOADED ->
                        return ChatEffect.ViewFile(attachment.name, attachment.result).toObservable()
                    attachment?.status == ChatAttachmentScreenData.Status.NOT_DOWNLOADED && row is IncomingAttachmentRow ->
                        return Observable.wrap(IncomingDownloadEffects(this, attachment).invoke(row)).cast(ChatEffect::class.java)
                            .onErrorReturnItem(ChatEffect.FileDownloadFailed(row)).observeOn(observeScheduler)
                    attachment?.status == ChatAttachmentScreenData.Status.UPLOADING_DONE && row is OutgoingWithAttachmentRow ->
                        return Observable.wrap(OutgoingDownloadEffects(this, attachment).invoke(row)).cast(ChatEffect::class.java)
                            .onErrorReturnItem(ChatEffect.FileDownloadFailed(row)).observeOn(observeScheduler)
                }
                // Otherwise the URL opens as a link; a null URL completes empty, so nothing opens.
                Maybe.fromCallable<String> { action.row.imageUrl() }
                    .flatMapObservable { url ->
                        ChatEffect.ShouldOpenLink(url).toObservable()
                    }
            }

            is Wish.StartFileUpload -> {
                // A null path does nothing. The first attempt adds the file row at once through
                // fileUploadEffect (Empty if the file is missing); a later attempt adds no row,
                // and the flag given to StartFileUpload is the inverse of isFirstUploadAttempt,
                // true on a retry.
                val path = action.filePath
                if (path != null) {
                    val uuid = uuidSource.generateUuid()
                    val quoteScreenData = state.quote?.toQuoteScreenData()

                    val startAttachmentEffect = if (action.isFirstUploadAttempt) {
                        fileUploadEffect(path, uuid, quoteScreenData, action.description)
                    } else {
                        ChatEffect.Empty
                    }

                    Observable.fromArray(
                        startAttachmentEffect,
                        ChatEffect.StartFileUpload(
                            path,
                            action.source,
                            action.description,
                            action.isFirstUploadAttempt.not()
                        )
                    )
                } else {
                    emptyEffect
                }
            }

            is Wish.ProcessFileUpload -> {
                val filePath = action.filePathToUpload
                val source = action.source
                val description = action.description
                val currentUploadUuid = state.fileMessageUuid
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: "*/*"
                val removeFromProcess = ChatEffect.RemoveFromUploadFilesInProcess(currentUploadUuid.orEmpty())
                // A null path removes the upload from the in-process list and reports it
                // cancelled, without uploading.
                if (filePath == null) {
                    listOf(removeFromProcess, ChatEffect.FileUploadCancelled).toObservable()
                } else {
                    // Selfies use a separate repository upload that takes no uuid, description or
                    // source; every other source goes through uploadFile with all of them.
                    val upload = if (source == AttachmentSource.Selfie) {
                        uploadSelfie(filePath, mimeType)
                    } else {
                        uploadFile(currentUploadUuid ?: "", filePath, mimeType, description, source)
                    }
                    // Both outcomes first remove the upload from the in-process list. Success
                    // reports the upload result; failure reports a result with no upload and
                    // records the file in pendingUploads with its description and source, which
                    // RetryFileUpload later looks up by uuid.
                    upload.toObservable()
                        .observeOn(observeScheduler)
                        .flatMap { fileUpload ->
                            Observable.just<ChatEffect>(
                                removeFromProcess,
                                ChatEffect.SentFileUploadResult(fileUpload, currentUploadUuid.orEmpty(), null, null)
                            )
                        }
                        .onErrorResumeNext { _: Throwable ->
                            Observable.just<ChatEffect>(
                                removeFromProcess,
                                // the row shows the failure (a document's with an error text, so it offers retry/delete)
                                ChatEffect.SentFileUploadResult(null, currentUploadUuid.orEmpty(), null, if (source == AttachmentSource.Pdf) "" else null),
                                ChatEffect.AddToPendingUploads(
                                    currentUploadUuid ?: "", filePath, null, description, source
                                )
                            )
                        }
                }
            }

            is Wish.SentUploadResult -> {
                // With both a uuid and an upload result, the row is added again through
                // fileUploadEffect, with fromRetrySuccess as the retry flag, and then the result
                // is reported. With no result but an error message, the upload is queued for
                // retry; with neither, nothing happens.
                if (action.uuid != null && action.chatFileUpload != null) {
                    Observable.fromArray(
                        fileUploadEffect(action.path, action.uuid, action.quote, action.description, action.fromRetrySuccess),
                        ChatEffect.SentFileUploadResult(action.chatFileUpload, action.uuid, action.quote, action.errorMessage)
                    )
                } else if (action.errorMessage != null) {
                    Observable.fromArray<ChatEffect>(
                        ChatEffect.AddToPendingUploads(
                            action.uuid ?: "",
                            action.path,
                            action.quote,
                            action.description,
                            action.source
                        )
                    )
                } else {
                    emptyEffect
                }
            }

            is Wish.SendAttachmentMessage -> {
                val attachment = action.chatFileUpload
                // Maps the finished upload to a socket attachment request, with the source flags
                // (isSelfieOrNull and the others) and the full image URL in the optional fields.
                // The message carries no text, only the attachment and the quote in state.
                val attachmentRequest = AttachmentRequest(
                    attachment.result,
                    OptionalRequest(attachment.size, attachment.name, attachment.type, attachment.fullImageUrl.orEmpty()),
                    attachment.source.isSelfieOrNull,
                    attachment.source.isScreenshotOrNull,
                    attachment.description,
                    attachment.source.isCameraOrNull,
                    attachment.source.isGalleryOrNull
                )
                Observable.just(
                    sendMessageEffect(
                        isConnected = state.isConnected,
                        uuid = action.uuid,
                        attachment = attachmentRequest,
                        quote = state.quote?.toQuoteData(),
                        clientInfo = state.clientInfo,
                        text = ""
                    )
                )
            }

            is Wish.ScrollToQuotedMessage -> {
                // Works only for message rows that quote something; the quoted row is matched by
                // messageId, not by row id.
                val chatRow = action.chatRow as? MessageRow ?: return emptyEffect
                val messageId = chatRow.quote?.messageId ?: return emptyEffect
                val quotedRow = state.messages.indexOfFirst {
                    it is MessageRow && it.messageId == messageId
                }
                if (quotedRow != -1) {
                    Observable.just(ChatEffect.ScrollingToQuotedMessage(quotedRow))
                } else {
                    // When the quoted message is not in the loaded list, history around it is
                    // loaded through the repository instead of scrolling.
                    loadHistoryWithMessage(messageId)
                        .observeOn(observeScheduler)
                }
            }

            is Wish.ProcessSendMessage -> {
                Observable.just(ChatEffect.ProcessSendMessage(action.correlationId, action.messageId))
            }

            is Wish.UpdateStatuses -> {
                Observable.just(ChatEffect.MessageStatusesUpdated(action.statuses))
            }

            is Wish.ChatMessageFailure -> {
                Observable.just(ChatEffect.NotSentMessagesMarkedAsError)
            }

            is Wish.ChangeRate -> {
                val row = action.row
                // A non-rating row makes fromCallable return null, so the Maybe completes empty
                // and nothing is emitted; a rating row goes to ChatActorImplEffectObservable322
                // together with the wish.
                Maybe.fromCallable<RatingRow> { row as? RatingRow }
                    .flatMapObservable(ChatActorImplEffectObservable322(action)::invoke)
            }

            is Wish.SendRate -> {
                val recentRatingRow = action.row as? RatingRow ?: return emptyEffect
                // The rating goes to the repository synchronously while invoke runs, and RateSent
                // follows for the row id; a non-rating row gives no effects. Both returns skip the
                // wrapper at the end of invoke.
                sendRating(
                    recentRatingRow.data.messageId,
                    recentRatingRow.data.sendingId,
                    recentRatingRow.data.questionId,
                    recentRatingRow.data.text,
                    action.uuid,
                    action.rate
                )
                return Observable.just(ChatEffect.RateSent(action.row.id))
            }

            is Wish.ShowNewMessages -> {
                logDebug("ChatActorImpl: Wish.ShowNewMessages, correlationId: ${action.uuid}, messages: ${action.messages}")
                // Socket messages are parsed at once into a list of effects, which toObservable
                // emits in the order handleMessages added them.
                handleMessages(state, action.uuid, action.messages).toObservable()
            }

            is Wish.ShowSurveyMessages -> {
                // Survey and undelivered messages go through the same parser as new messages.
                handleMessages(state, action.uuid, action.messages).toObservable()
            }

            is Wish.ShowUndeliveredMessages -> {
                logDebug("ChatActorImpl: Wish.ShowUndeliveredMessages, messages: ${action.messages}")
                handleMessages(state, action.uuid, action.messages).toObservable()
            }

            is Wish.ChatError -> {
                logError("chat", "error: '${action.errorText}'", null)
                Observable.just(ChatEffect.ChatError(description = action.errorText))
            }

            is Wish.UnknownError -> {
                Observable.just(ChatEffect.UnknownError(action.errorText))
            }

            is Wish.ChatForbiddenError -> {
                // A forbidden error drops the socket, then emits Disconnected, the error and a
                // reconnect with the true flag, in that order.
                repository.disconnect()
                Observable.just<ChatEffect>(
                    disconnectedEffect,
                    ChatEffect.ChatError(description = action.errorMessage),
                    ChatEffect.Reconnect(true)
                )
            }

            is Wish.UpdateClientInfo -> {
                featureConnector.updateClientInfo()
                emptyEffect
            }

            is Wish.CheckVoiceAssistantEnable -> {
                // The token refresh is requested whenever the local option is set, even if the
                // server setting is off; the emitted flag needs both, see isVoiceAssistantEnabled.
                if (repository.getOption(ChatOption.VOICE_ASSISTANT)) {
                    featureConnector.refreshVoiceAssistantToken()
                }
                ChatEffect
                    .VoiceAssistantEnabledChanged(isVoiceAssistantEnabled())
                    .toObservable()
            }

            is Wish.CheckScreenshotDetectorEnable -> {
                ChatEffect
                    .ScreenshotDetectorEnabledChanged(isScreenshotDetectorEnabled())
                    .toObservable()
            }

            is Wish.CheckSearchEnable -> {
                ChatEffect.SearchEnabledChanged(isSearchEnabled()).toObservable()
            }

            is Wish.ToMessageMode -> {
                // Leaving voice mode reports the recording as stopped; the recorder itself is not
                // stopped here.
                Observable.fromArray(
                    ChatEffect.VoiceRecordStopped,
                    ChatEffect.MessageModeChanged(false)
                )
            }

            is Wish.ToVoiceMode -> {
                // Voice mode opens only when both the option and the server setting allow it;
                // otherwise the wish is ignored.
                if (!isVoiceAssistantEnabled()) emptyEffect
                else ChatEffect.MessageModeChanged(true).toObservable()
            }

            is Wish.SwitchRecordVoice -> {
                // Stop path: halts the recorder, completes the recognition stream and drops the
                // observer reference.
                if (state.isVoiceRecording) {
                    audioRecorder.stopRecording()
                    grpcService.streamObserver?.onCompleted()
                    grpcService.streamObserver = null
                    ChatEffect.VoiceRecordStopped.toObservable()
                } else {
                    logDebug("actor: Start recording")
                    // Recognition is started with the stored IAM token before the recorder starts.
                    grpcService.startRecognition(repository.getIamToken() ?: "")
                    // Recorded chunks are forwarded to recognition. This subscription is not part
                    // of the returned stream; it is disposed on the final result.
                    val voiceRecorderDisposable = audioRecorder.startRecording()
                        .observeOn(observeScheduler)
                        .subscribeBy(
                            onError = { error -> logDebug("actor: recording error ${error.message}") },
                            onNext = { chunk -> grpcService.sendAudio(chunk) }
                        )
                    val uuid = uuidSource.generateUuid()
                    // Each recognition result is mapped by ChatActorImplEffectObservable34, which
                    // receives the recorder subscription and a fresh uuid for the recognized
                    // message. startWith puts VoiceRecordStarted before any result.
                    grpcService.observeRecognition()
                        .observeOn(observeScheduler)
                        .map(ChatActorImplEffectObservable34(this, voiceRecorderDisposable, uuid)::invoke)
                        .startWith(ChatEffect.VoiceRecordStarted)
                }
            }

            is Wish.SendRecognizedMessage -> {
                // Sends with isConnected forced to true, so only missing client info yields
                // MessageNotSent; no outgoing row is added here.
                Observable.just(
                    sendMessageEffect(
                        isConnected = true,
                        uuid = action.uuid,
                        clientInfo = state.clientInfo,
                        text = action.text,
                        isVoice = true
                    )
                )
            }

            is Wish.WidgetReceived -> {
                // A widget with null or empty items is ignored. Otherwise the current widget is
                // removed before the new one is added.
                val isNotEmptyWidget = !action.widget.items.isNullOrEmpty()
                if (isNotEmptyWidget) {
                    Observable.fromArray(
                        ChatEffect.WidgetRemoved,
                        ChatEffect.WidgetReceived(WidgetRow(action.widget))
                    )
                } else {
                    emptyEffect
                }
            }

            is Wish.WidgetItemClicked -> {
                // The click is forwarded to the feature connector and the widget row is removed;
                // no message is sent.
                featureConnector.notifyWidgetItemClicked(action.widgetItem)
                ChatEffect.WidgetRemoved.toObservable()
            }

            is Wish.OptionWidgetItemClicked -> {
                val uuid = uuidSource.generateUuid()
                val date = dateTimeUtils.getCurrentDateTime()
                val row = MessageRowFabric.createOutgoingRow(
                    id = uuid,
                    time = date,
                    message = action.text,
                    status = OutgoingRow.Status.SEND,
                    attachment = null,
                    quote = state.quote?.toQuoteScreenData()
                )
                // The chosen widget is sent with the message as widget data built from its label
                // and options; the option widget is removed first, then the row is shown and the
                // send result follows.
                val widgetFields = action.widget.options.map { field ->
                    ChatWidgetFieldData(field.title, field.description, field.additionalInfo, field.rightText, field.iconUrl)
                }
                Observable.fromArray<ChatEffect>(
                    ChatEffect.OptionWidgetRemoved,
                    ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                    sendMessageEffect(
                        isConnected = state.isConnected,
                        uuid = uuid,
                        attachment = state.attachment,
                        quote = null,
                        clientInfo = state.clientInfo,
                        text = action.text,
                        widget = ChatWidgetData(action.widget.label, widgetFields)
                    )
                )
            }

            is Wish.SynthesizeText -> {
                // Synthesizes the text with the stored speech voice; each audio item the
                // repository returns becomes one effect.
                repository.synthesize(action.textToSpeech, repository.getSpeechVoice()).toObservable()
                    .map { audio -> ChatEffect.TextToSpeechAudioReceived(audio) }
            }

            is Wish.External.SendFile -> {
                Observable.just(
                    ChatEffect.External.SendFile(
                        filePath = action.filePath,
                        isScreenshot = action.fromRetry,
                        description = action.description
                    )
                )
            }

            is Wish.External.SendMessage -> {
                Observable.just(ChatEffect.External.SendMessage(action.message))
            }

            is Wish.External.SetSpeechVoice -> {
                // Only the voice's name is stored; SynthesizeText reads it back through
                // getSpeechVoice.
                repository.setSpeechVoice(action.voice.name)
                emptyEffect
            }

            is Wish.External.SetIamToken -> {
                repository.setIamToken(action.iamToken)
                emptyEffect
            }

            is Wish.External.SetClientInfo -> {
                // Changing the client drops the socket and stores the new token before the
                // effects, then the new client info is set and a reconnect requested.
                repository.disconnect()
                repository.setClientToken(action.clientInfo.token)
                Observable.fromArray(
                    disconnectedEffect,
                    ChatEffect.SetClientInfo(action.clientInfo),
                    ChatEffect.Reconnect()
                )
            }

            is Wish.AddPendingWish -> {
                Observable.just(ChatEffect.AddPendingWish(action.wish))
            }

            is Wish.StopChat -> {
                repository.disconnect()
                disconnectedEffect.toObservable()
            }

            is Wish.GoingBackground -> {
                // Going to the background disconnects unless a refresh is running, in which case
                // the socket stays open and nothing is emitted.
                if (!state.isRefreshing) {
                    repository.disconnect()
                    disconnectedEffect.toObservable()
                } else emptyEffect
            }

            is Wish.ExternalChooserOpening -> {
                Observable.just(ChatEffect.ExternalChooserOpening)
            }

            is Wish.ExternalChooserResultReceived -> {
                Observable.just(ChatEffect.ExternalChooserResultReceived)
            }

            is Wish.FragmentCreated -> {
                // The subtitle follows ConnectivityTypeChange wishes from LifecycleController.
                emptyEffect
            }

            is Wish.FragmentDestroy -> {
                emptyEffect
            }

            is Wish.External.OptionChanged -> {
                repository.setOption(action.option, action.enabled)
                Observable.just(ChatEffect.OptionChanged(action.option))
            }

            is Wish.External.AddAdditionalData -> {
                // Merged the same way as in SetInitialData, wish entries winning. Unlike there,
                // any change disconnects and reconnects with the true flag even when not
                // connected, and an unchanged map gives no effects. Example: state {a=1} with wish
                // {a=1} gives nothing; wish {b=2} gives Disconnected, UpdateAdditionalData({a=1,
                // b=2}), Reconnect(true).
                val stateAdditionalData = state.additionalData ?: mapOf()
                val mergedAdditionalData = mutableMapOf(*stateAdditionalData.toList().toTypedArray())
                    .apply {
                        action.additionalData?.let { putAll(it) }
                    }
                if (mergedAdditionalData != state.additionalData) {
                    repository.disconnect()
                    val updateDataEffect = ChatEffect
                        .UpdateAdditionalData(mergedAdditionalData)
                    Observable.fromArray(
                        disconnectedEffect,
                        updateDataEffect,
                        ChatEffect.Reconnect(true)
                    )
                } else {
                    emptyEffect
                }
            }

            is Wish.Sending.SendFormResult -> {
                // Form data is sent synchronously with two fresh uuids, one as correlation id and
                // one as message uuid, plus the client info from state; nothing is emitted.
                repository.sendFormData(
                    correlationId = uuidSource.generateUuid(),
                    uuid = uuidSource.generateUuid(),
                    requestType = action.formResult.requestType,
                    action = action.formResult.action,
                    fields = action.formResult.parameters,
                    userInfo = state.clientInfo,
                    status = action.status
                )
                emptyEffect
            }

            is Wish.OpenLink -> {
                ChatEffect.ShouldOpenLink(action.url).toObservable()
            }

            is Wish.SendWelcomeMenuOption -> {
                val uuid = uuidSource.generateUuid()
                val date = dateTimeUtils.getCurrentDateTime()
                val row = MessageRowFabric.createOutgoingRow(
                    id = uuid,
                    time = date,
                    message = action.text,
                    status = OutgoingRow.Status.SEND,
                    attachment = null,
                    quote = null
                )
                // The welcome menu of the given message is removed before the chosen option is
                // shown and sent; no quote is attached.
                Observable.fromArray<ChatEffect>(
                    ChatEffect.WelcomeMenuRemoved(action.messageId),
                    ChatEffect.MessageAddedOnUIAndPassedForSendProcessing(row),
                    sendMessageEffect(
                        isConnected = state.isConnected,
                        uuid = uuid,
                        clientInfo = state.clientInfo,
                        text = action.text
                    )
                )
            }

            is Wish.OperatorTyping -> {
                // Each typing event cancels the pending timer, so OperatorStopTyping comes only 2
                // seconds after the last event. Example: events at 0 s and 1.5 s give one stop at
                // 3.5 s. The old timer is disposed now, before the new stream is subscribed, so
                // its doFinally clears the field before the new subscription sets it.
                typingDisposable?.dispose()
                Observable.timer(2L, TimeUnit.SECONDS)
                    .map { ChatEffect.OperatorStopTyping }
                    .doOnSubscribe { typingDisposable = it }
                    .doFinally { typingDisposable = null }
            }

            is Wish.ConnectivityTypeChange -> {
                val subtitleEffect = Observable.just(ChatEffect.UpdateSubtitle(action.type))
                // The when has no else, so LOST and AVAILABLE are the only ConnectivityType cases.
                // Losing the network drops the socket and clears state; regaining it reconnects
                // only a chat that is not connected.
                val connectionEffect: Observable<ChatEffect> = when (action.type) {
                    ConnectivityType.LOST -> {
                        repository.disconnect()
                        Observable.fromArray(disconnectedEffect, stateClearedEffect)
                    }

                    ConnectivityType.AVAILABLE -> {
                        if (!state.isConnected) {
                            Observable.fromArray(
                                ChatEffect.ChatConnectionRetryStarted,
                                ChatEffect.Reconnect(true)
                            )
                        } else emptyEffect
                    }
                }
                // The subtitle update is merged with the connection effects; this return skips the
                // wrapper at the end of invoke and keeps only observeOn.
                return Observable.merge(subtitleEffect, connectionEffect).observeOn(observeScheduler)
            }

            is Wish.ConnectivityError -> {
                // A connectivity error is only reported as a metric; the connection itself is left
                // to ConnectivityTypeChange.
                featureConnector.reportMetric(
                    ChatMetric.ChatError(
                        errorType = ChatErrorType.CONNECTIVITY_ERROR,
                        description = "Connectivity error: ${action.error}"
                    )
                )
                emptyEffect
            }

            is Wish.SendMetricEvent -> {
                featureConnector.reportMetric(action.metric)
                emptyEffect
            }

            else -> emptyEffect
        }

        // Applied to every branch that reaches here: errors are logged and replaced by an empty
        // stream, so a failure completes this wish's stream with no effects instead of signalling
        // onError; then the chain is subscribed on subscribeScheduler and delivered on
        // observeScheduler.
        return effectObservable
            .doOnError { error -> logError("chat", "ChatActor error: ${error.message}", error) }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * Pass-through to the repository used by ProcessFileUpload for selfies; the Single does its
     * work when that stream is subscribed.
     */
    fun uploadSelfie(filePath: String, mimeType: String): Single<ChatFileUpload> {
        return repository.uploadSelfie(filePath, mimeType)
    }

    fun uploadFile(
        uuid: String,
        filePath: String,
        mimeType: String,
        description: String?,
        source: AttachmentSource
    ): Single<ChatFileUpload> {
        return repository.uploadFile(uuid, filePath, mimeType, description, source)
    }

    /**
     * Opens the socket synchronously with the actor's socket listener and emits the given effect
     * on success. Only IOException is caught: the socket is closed again, the cause is reported,
     * and Disconnected is emitted instead.
     */
    fun connectStarted(
        nextWish: ChatEffect
    ): Observable<ChatEffect> {
        return try {
            repository.connectSocket(webSocketListener)
            featureConnector.reportMetric(
                ChatMetric.ChatEvent(ChatEventType.CHAT_CONNECT_SUCCESS)
            )
            Observable.just(nextWish)
        } catch (exception: IOException) {
            repository.disconnect()
            featureConnector.reportMetric(
                ChatMetric.ChatError(
                    ChatErrorType.CHAT_CONNECT_EXCEPTION,
                    "Chat connection abort with IOException: ${exception.cause}"
                )
            )
            Observable.just(ChatEffect.Disconnected)
        }
    }

    /**
     * Called with the defaults by LoadHistory, with needClear true, no date, 1000 messages and
     * needUpdateLastDate true by LoadSearchHistory, and with the last message date, 30 messages
     * and no date update by Refresh.
     */
    fun loadHistory(
        needClear: Boolean = false,
        lastDate: OffsetDateTime? = null,
        limit: Int = 30,
        needUpdateLastDate: Boolean = false
    ): Observable<ChatEffect> {
        // The last date is only passed when history should be reloaded from it
        val lastMillis =
            if (lastDate != null && needClear) {
                lastDate
            } else {
                null
            }
        // combineLatest recomputes the effects each time either the history or the message stream
        // emits, after both have emitted once. Any error becomes HistoryLoadError.
        return Observable.combineLatest(
            repository.observeHistoryFrom(lastMillis, needUpdateLastDate, limit),
            repository.observeMessages(),
            BiFunction<HistoryModel, List<ChatCachedFile>, ChatEffect.HistoryLoaded>(
                HistoryLoadedMapper(lastDate, limit, needUpdateLastDate, needClear, this)::invoke
            )
        )
            // each loaded page makes the chat ready (pending sends go out), then shows the history
            .flatMap<ChatEffect> { HistoryLoadedEffectsMapper(limit).invoke(it) }
            // The history arrives on the io scheduler; it is reduced on the feature's thread like
            // every other effect, or it would overwrite rows and statuses changed meanwhile.
            .observeOn(observeScheduler)
            .onErrorReturn(HistoryLoadErrorMapper::invoke)
    }

    /**
     * Parses one batch of socket messages into effects, in arrival order. The batch's operator
     * messages are first marked delivered in one repository call; then each message is decoded by
     * its type and adds one effect, adds extra effects, or is skipped with continue. The WELCOME
     * and WELCOME_MENU branches can end the batch early.
     */
    fun handleMessages(
        state: State,
        correlationId: String?,
        messages: List<SocketMessageResponse>
    ): ArrayList<ChatEffect> {
        val effects = ArrayList<ChatEffect>()
        logDebug("\n<===== ChatActor\$handleMessage : received\n handleMessageForUpdateStatus\nmessages size - ${messages.size}")
        // Example: a batch of three messages, two with an operator field, marks those two ids
        // delivered in one call; a batch with none makes no call.
        messages.filter { it.content?.has("operator") == true }
            .map { it.messageId }
            .takeIf { it.isNotEmpty() }
            ?.let { repository.markMessagesDelivered(it) }

        for (response in messages) {
            val content = response.content
            logDebug("\n<===== ChatActor\$handleMessage : received\n handleMessage \n${content?.let { prettyGson.toJson(it) }}")
            // Messages without content or without a type field are skipped without an effect.
            if (content == null || !content.has("type")) continue

            val typeName = content.get("type").asJsonPrimitive.asString
            // Type names not found in SocketTypeResponse become UNKNOWN instead of failing the
            // batch.
            val socketType = typeName?.let {
                try {
                    SocketTypeResponse.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: SocketTypeResponse.UNKNOWN

            // The branch is chosen by the enum's position, so these numbers must follow the
            // declaration order of SocketTypeResponse; reordering that enum changes which branch
            // runs. A branch that ends in continue adds no effect for that message.
            val effect: ChatEffect = when (socketType.ordinal) {
                // Ordinal 3 is skipped without a log line.
                3 -> continue

                // THREAD_OPENED
                0 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n THREAD_OPENED")
                    // Only the thread id is stored; no effect is added.
                    repository.setThreadId(GSON.fromJson(content, SocketContentThreadOpenedResponse::class.java).threadId)
                    continue
                }

                // THREAD_CLOSED
                1 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n THREAD_CLOSED")
                    repository.closeThread()
                    continue
                }

                // SURVEY
                2 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n SURVEY")
                    val surveyContent = GSON.fromJson(content, SocketContentSurveyResponse::class.java)
                    // The survey field is a nested JSON value parsed a second time; a missing
                    // survey, or one without questions, skips the message, and only the first
                    // question is used.
                    val survey = GSON.fromJson(surveyContent.survey, SocketSurveyResponse::class.java)
                        ?: continue
                    val question = survey.questions.firstOrNull()?.let {
                        ChatSurveyPollQuestion(it.minValue, it.maxValue, it.id, it.text, it.scale, it.displayText)
                    } ?: continue
                    ChatEffect.Survey(
                        survey.id,
                        survey.sendingId,
                        question,
                        survey.sendStatus,
                        question.minValue,
                        response.messageId,
                        response.sentAt,
                        question.maxValue
                    )
                }

                // MESSAGE
                4 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n MESSAGE")
                    // The presence of an operator field decides between an operator message and
                    // the client's own message.
                    if (content.has("operator")) {
                        val operatorMessage = GSON.fromJson(content, SocketContentMessageOperatorResponse::class.java)
                        // GetHideKeyboard is added only for an explicit true, otherwise Empty
                        // takes its place; either one goes into the list before the message
                        // effect.
                        val hideKeyboard = operatorMessage.hideKeyboard
                        effects.add(
                            if (hideKeyboard == true) ChatEffect.GetHideKeyboard(hideKeyboard) else ChatEffect.Empty
                        )
                        val messageId = response.messageId
                        featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_MESSAGE_RECEIVED))
                        // Receipt is confirmed by the socket message id, while the row id comes
                        // from the content's uuid.
                        repository.confirmMessageReceived(messageId)
                        val operatorMessageId = operatorMessage.uuid ?: ""
                        // Content types with no ChatMessageType of the same name become UNKNOWN;
                        // any exception from the lookup is caught.
                        val messageType = try {
                            ChatMessageType.valueOf(operatorMessage.type.name)
                        } catch (e: Exception) {
                            null
                        } ?: ChatMessageType.UNKNOWN
                        // Plain text wins over marked-up text; with neither, the text is empty.
                        val text = operatorMessage.text ?: operatorMessage.markedUpText ?: ""
                        // Only the first quote and, within it, the first attachment are kept;
                        // missing attachment fields become empty strings or size 0.
                        val quote = operatorMessage.quotes?.firstOrNull()?.let { quoteResponse ->
                            ChatQuoteData(
                                quoteResponse.uuid ?: "",
                                quoteResponse.operator?.name,
                                quoteResponse.text,
                                quoteResponse.attachments?.firstOrNull()?.let { attachment ->
                                    ChatAttachmentData(
                                        attachment.result ?: "",
                                        attachment.optional?.name ?: "",
                                        attachment.optional?.type ?: "",
                                        attachment.optional?.size ?: 0L,
                                        attachment.optional?.url,
                                        attachment.description
                                    )
                                }
                            )
                        }
                        val attachmentData = operatorMessage.attachments?.firstOrNull()?.let { attachment ->
                            ChatAttachmentData(
                                attachment.result ?: "",
                                attachment.optional?.name ?: "",
                                attachment.optional?.type ?: "",
                                attachment.optional?.size ?: 0L,
                                attachment.optional?.url,
                                attachment.description
                            )
                        }
                        // Unknown reply types become UNKNOWN, and GEOLOCATION is the only action
                        // recognized; any other action value becomes UNKNOWN. A message without
                        // quick replies gets an empty list.
                        val quickReplies = operatorMessage.quickReplies?.map { reply ->
                            val replyType = reply.type?.let {
                                try {
                                    QuickReplyType.valueOf(it)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                            } ?: QuickReplyType.UNKNOWN
                            val actionType = if (reply.action == ChatQuickReplyActionType.GEOLOCATION.value) {
                                ChatQuickReplyActionType.GEOLOCATION
                            } else {
                                ChatQuickReplyActionType.UNKNOWN
                            }
                            ChatQuickReplyData(reply.id ?: "", replyType, reply.text, reply.imageUrl, reply.url, actionType)
                        } ?: emptyList()
                        val date = operatorMessage.receivedDate.toOffsetDateTime()
                        val operatorName = operatorMessage.operator.name
                        val avatarUrl = repository.getAvatarUrl(operatorMessage.operator.photoUrl)
                        val userLogin = repository.getClientToken()
                        ChatEffect.OperatorMessageReceived(
                            operatorMessageId, messageId, messageType, text, operatorMessage.tts, quote,
                            attachmentData, quickReplies, date, operatorName, avatarUrl, userLogin, null
                        )
                    } else {
                        val clientMessage = GSON.fromJson(content, SocketContentMessageClientResponse::class.java)
                        val messageId = clientMessage.uuid ?: ""
                        val text = clientMessage.text ?: ""
                        val quotes = clientMessage.quotes ?: emptyList()
                        val attachments = clientMessage.attachments ?: emptyList()
                        ChatEffect.ClientMessageReceived(quotes, attachments, messageId, text)
                    }
                }

                // OPERATOR_JOINED
                5 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n OPERATOR_JOINED")
                    val joined = GSON.fromJson(content, SocketContentOperatorJoinedResponse::class.java)
                    // Join notices with display off are dropped; a missing operator name becomes
                    // an empty string. OPERATOR_LEFT below follows the same rule.
                    if (!joined.display) continue
                    ChatEffect.OperatorAction.Joined(joined.operator.name.orEmpty(), response.messageId)
                }

                // OPERATOR_LEFT
                6 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n OPERATOR_LEFT")
                    val left = GSON.fromJson(content, SocketContentOperatorLeftResponse::class.java)
                    if (!left.display) continue
                    ChatEffect.OperatorAction.Left(left.operator.name.orEmpty(), response.messageId)
                }

                // OPERATOR_LOOKUP_STARTED
                8 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n OPERATOR_LOOKUP_STARTED")
                    ChatEffect.OperatorLookupStarted
                }

                // MESSAGES_READ
                9 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n MESSAGES_READ")
                    // The ids arrive as one comma-separated string and each part is trimmed.
                    // Example: "a1, b2,c3" gives [a1, b2, c3].
                    val readMessageIds = GSON.fromJson(content, SocketContentMessagesReadResponse::class.java)
                        .readInMessageIds
                        .split(",")
                        .map { it.trim() }
                    logDebug("\n<===== ChatActor\$handleMessage : received\n MESSAGES_READ\ncorrelationId - $correlationId\nreadInMessageIds - $readMessageIds")
                    ChatEffect.OperatorReadMessages(readMessageIds)
                }

                // TYPING
                10 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n TYPING")
                    ChatEffect.OperatorStartTyping(response.messageId)
                }

                // UNREAD_MESSAGE_NOTIFICATION
                11 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n UNREAD_MESSAGE_NOTIFICATION")
                    continue
                }

                // BANNER
                12 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n BANNER")
                    val banner = GSON.fromJson(content, SocketContentBannerResponse::class.java)
                    // The banner type is upper-cased with the default locale before the lookup;
                    // types not found fall back to INFO.
                    val bannerTypeName = banner.type.uppercase(Locale.getDefault())
                    val bannerType = try {
                        ChatBannerType.valueOf(bannerTypeName)
                    } catch (e: IllegalArgumentException) {
                        null
                    } ?: ChatBannerType.INFO
                    ChatEffect.ShowBanner(bannerType, banner.title, banner.text)
                }

                // WELCOME
                13 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n WELCOME")
                    val welcome = GSON.fromJson(content, SocketContentWelcomeOperatorResponse::class.java)
                    if (state.clientInfo == null) {
                        logDebug("User info is null on WELCOME received")
                        // Without client info in state the method returns at once with the effects
                        // collected so far; later messages in the same batch are not processed.
                        return effects
                    }
                    val messageId = welcome.uuid ?: ""
                    val text = welcome.text ?: ""
                    val quote = welcome.quotes?.firstOrNull()?.let { quoteResponse ->
                        ChatQuoteData(
                            quoteResponse.uuid ?: "",
                            quoteResponse.operator?.name,
                            quoteResponse.text,
                            quoteResponse.attachments?.firstOrNull()?.let { attachment ->
                                ChatAttachmentData(
                                    attachment.result ?: "",
                                    attachment.optional?.name ?: "",
                                    attachment.optional?.type ?: "",
                                    attachment.optional?.size ?: 0L,
                                    attachment.optional?.url,
                                    attachment.description
                                )
                            }
                        )
                    }
                    // The attachment URL fills both the result and the URL slot, and no
                    // description is set.
                    val attachmentData = welcome.attachments?.firstOrNull()?.let { optional ->
                        ChatAttachmentData(
                            optional.url ?: "",
                            optional.name ?: "",
                            optional.type ?: "",
                            optional.size ?: 0L,
                            optional.url,
                            null
                        )
                    }
                    // Welcome quick replies are identified by their position
                    val quickReplies = welcome.quickReplies?.mapIndexed { index, reply ->
                        val replyType = reply.type?.let {
                            try {
                                QuickReplyType.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        } ?: QuickReplyType.UNKNOWN
                        val actionType = if (reply.action == ChatQuickReplyActionType.GEOLOCATION.value) {
                            ChatQuickReplyActionType.GEOLOCATION
                        } else {
                            ChatQuickReplyActionType.UNKNOWN
                        }
                        // Ids are the list positions as strings: the first reply gets "0", the
                        // second "1".
                        ChatQuickReplyData(index.toString(), replyType, reply.text, reply.imageUrl, reply.url, actionType)
                    } ?: emptyList()
                    val date = welcome.receivedDate.toOffsetDateTime()
                    val operatorName = welcome.operator.name
                    val avatarUrl = repository.getAvatarUrl(welcome.operator.photoUrl)
                    val userLogin = repository.getClientToken()
                    // Welcome messages use the content uuid as the first id and the fixed id
                    // "WELCOME" as the second, with type WELCOME.
                    ChatEffect.OperatorMessageReceived(
                        messageId, "WELCOME", ChatMessageType.WELCOME, text, welcome.tts, quote,
                        attachmentData, quickReplies, date, operatorName, avatarUrl, userLogin, null
                    )
                }

                // WELCOME_MENU
                14 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n WELCOME_MENU")
                    val welcomeMenu = GSON.fromJson(content, SocketContentWelcomeMenuResponse::class.java)
                    if (state.clientInfo == null) {
                        logDebug("User info is null on WELCOME MENU received")
                        // Same early return as WELCOME: later messages in the batch are dropped.
                        return effects
                    }
                    val text = welcomeMenu.text ?: ""
                    val date = welcomeMenu.receivedDate.toOffsetDateTime()
                    val operatorName = welcomeMenu.operator.name
                    val avatarUrl = repository.getAvatarUrl(welcomeMenu.operator.photoUrl)
                    val userLogin = repository.getClientToken()
                    // Each menu item keeps its text, logo and submenu; a null submenu stays null
                    // rather than becoming an empty list.
                    val menu = welcomeMenu.welcomeMenu.map { item ->
                        ChatWelcomeMenuData(
                            item.text,
                            item.logo,
                            item.subMenu?.mapTo(ArrayList()) { subItem -> ChatSubMenuData(subItem.text, subItem.logo) }
                        )
                    }
                    // The menu uuid fills both id slots; there is no tts, quote, attachment or
                    // quick reply.
                    ChatEffect.OperatorMessageReceived(
                        welcomeMenu.uuid, welcomeMenu.uuid, ChatMessageType.WELCOME_MENU, text, null, null,
                        null, emptyList(), date, operatorName, avatarUrl, userLogin, menu
                    )
                }

                // HINTS
                15 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n HINTS")
                    val hints = GSON.fromJson(content, SocketContentHintsMessageOperatorResponse::class.java).quickHints
                        ?: emptyList()
                    // Hints without text become empty strings; a missing hint list gives ShowHints
                    // with no items.
                    ChatEffect.ShowHints(hints.map { ChatQuickHint(it.text ?: "") })
                }

                // SETTINGS
                16 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n SETTINGS")
                    // A settings message without the voice assistant field is skipped; otherwise
                    // the server setting is stored first, so the emitted flag already combines it
                    // with the local option.
                    val voiceAssistantEnabled = GSON.fromJson(content, SocketContentSettingsResponse::class.java)
                        .voiceAssistant ?: continue
                    repository.setSetting(ChatSetting.VOICE_ASSISTANT, voiceAssistantEnabled)
                    ChatEffect.VoiceAssistantEnabledChanged(isVoiceAssistantEnabled())
                }

                // COMMAND
                17 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n COMMAND")
                    val command = GSON.fromJson(content, SocketContentCommandResponse::class.java).command
                    // Commands are handed to the feature connector as they arrive and add no
                    // effect.
                    featureConnector.sendCommand(command)
                    continue
                }

                // FORM
                18 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n FORM")
                    ChatEffect.OpenForm(GSON.fromJson(content, SocketContentFormResponse::class.java).form)
                }

                // MESSAGE_DELETED
                19 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n MESSAGE_DELETED")
                    // Removes by the content uuid of the deleted message.
                    ChatEffect.MessageRemoved(
                        GSON.fromJson(content, SocketContentMessageDeletedResponse::class.java).uuid
                    )
                }

                // MESSAGE_MODIFIED
                20 -> {
                    val modified = GSON.fromJson(content, SocketContentMessageModifiedOperatorResponse::class.java)
                    logDebug("\n<===== ChatActor\$handleMessage : received\n MESSAGE_MODIFIED")
                    // Same text fallback as MESSAGE: plain text, then marked-up text, then empty;
                    // the date is the modification date.
                    val text = modified.text ?: modified.markedUpText ?: ""
                    val date = modified.modifiedDate.toOffsetDateTime()
                    val messageId = modified.uuid ?: ""
                    ChatEffect.OperatorMessageModified(text, date, messageId)
                }

                // WIDGET
                21 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n WIDGET")
                    val widget = GSON.fromJson(content, SocketContentWidgetResponse::class.java).widget
                    // A widget without fields gives null fields, not an empty list.
                    val fields = widget.fields?.map { field ->
                        ChatWidgetFieldData(field.title, field.subTitle, field.additionalInfo, field.price, field.iconUrl)
                    }
                    ChatEffect.ShowWidget(ChatWidgetData(widget.title, fields))
                }

                // REDIRECT
                22 -> {
                    logDebug("\n<===== ChatActor\$handleMessage : received\n REDIRECT")
                    val redirect = GSON.fromJson(content, SocketContentRedirectResponse::class.java)
                    effects.add(ChatEffect.GetHideKeyboard(true))
                    // The keyboard is hidden through the effect list, while the redirect itself is
                    // posted to the main thread 500 ms later, outside the returned effects.
                    Handler(Looper.getMainLooper()).postDelayed({ featureConnector.onRedirect(redirect) }, 500L)
                    continue
                }

                else -> {
                    // UNKNOWN and any type without a branch here are logged and skipped.
                    logDebug("\n<===== ChatActor\$handleMessage : received\n UNKNOWN content.type: $socketType")
                    continue
                }
            }
            // Reached only by branches that yield an effect value; continue and return bypass it.
            effects.add(effect)
        }
        return effects
    }

    /**
     * Builds the outgoing placeholder row for a file being uploaded. Returns Empty when the file
     * does not exist or its existence check throws, so callers can put the result straight into
     * effect lists.
     */
    fun fileUploadEffect(
        filePath: String,
        uuid: String,
        currentQuote: ChatQuoteScreenData?,
        description: String?,
        isRetry: Boolean? = null
    ): ChatEffect {
        val file = File(filePath)
        val fileExists = try {
            file.exists()
        } catch (e: Exception) {
            null
        }
        if (fileExists != true) {
            return ChatEffect.Empty
        }
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: "*/*"
        val date = dateTimeUtils.getCurrentDateTime()
        // A retried upload row starts as SEND, a first upload as READY_TO_SEND; both show the
        // attachment as UPLOADING with size 0, the client token and the description.
        val status = if (isRetry == true) OutgoingRow.Status.SEND else OutgoingRow.Status.READY_TO_SEND
        val row = MessageRowFabric.createOutgoingRow(
            uuid, "", date, null, status,
            ChatAttachmentScreenData(
                filePath,
                file.name,
                mimeType,
                0L,
                ChatAttachmentScreenData.Status.UPLOADING,
                token = repository.getClientToken(),
                description = description
            ),
            currentQuote
        )
        // A retry yields AddRetrySuccessUploadToMessages with the row only; a first upload also
        // carries the uuid, quote, MIME type and path.
        return if (isRetry == true) {
            ChatEffect.AddRetrySuccessUploadToMessages(row)
        } else {
            ChatEffect.AddFileUploadToMessages(row, uuid, currentQuote, mimeType, filePath)
        }
    }

    /**
     * Sends only when client info is present and the socket is connected; otherwise it returns
     * MessageNotSent for the uuid and sends nothing. On the connected path the send happens
     * synchronously inside this call, and MessageSent is returned after it.
     */
    fun sendMessageEffect(
        isConnected: Boolean,
        uuid: String,
        attachment: AttachmentRequest? = null,
        quote: ChatQuoteData? = null,
        clientInfo: ClientInfo?,
        geolocationData: ChatGeolocationData? = null,
        text: String,
        isVoice: Boolean? = null,
        quickReplyType: QuickReplyType? = null,
        widget: ChatWidgetData? = null
    ): ChatEffect {
        logDebug("ChatActorImpl, sendMessage: userInfo is ${if (clientInfo == null) "" else "not"} null; isConnected = $isConnected")
        return if (clientInfo == null) {
            ChatEffect.MessageNotSent(uuid)
        } else if (isConnected) {
            // The quote's attachment is rebuilt as a request without source flags; a quote without
            // attachment sends null attachments.
            val quoteRequest = quote?.let { quoteData ->
                val attachments = quoteData.attachment?.let { attachmentData ->
                    listOf(
                        AttachmentRequest(
                            attachmentData.result,
                            OptionalRequest(
                                attachmentData.size,
                                attachmentData.name,
                                attachmentData.type,
                                attachmentData.url.orEmpty()
                            ),
                            null,
                            null,
                            attachmentData.description,
                            null,
                            null
                        )
                    )
                }
                // The time is taken at ZoneOffset.UTC because the pattern writes Z as a literal,
                // not as an offset; the result has three fraction digits.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val date = formatter.format(LocalDateTime.now(ZoneOffset.UTC))
                // The client name comes from clientInfo.data["name"]; without a name no client
                // part is attached to the quote.
                val clientRequest = (clientInfo.data["name"] as String?)?.let { ClientRequest(it) }
                QuoteRequest(quoteData.id, quoteData.quoteText, date, clientRequest, attachments)
            }
            // Coordinates are passed on as the strings the caller supplied.
            val geolocationRequest = geolocationData?.let {
                MobileGeolocationRequest(it.latitude, it.longitude)
            }
            // The quick reply type travels by its enum name; widget fields are copied into request
            // objects.
            val quickReplyTypeName = quickReplyType?.name
            val widgetRequest = widget?.let { widgetData ->
                WidgetRequest(
                    widgetData.title,
                    widgetData.fields?.mapTo(ArrayList()) { field ->
                        WidgetFieldRequest(field.title, field.subTitle, field.additionalInfo, field.price, field.iconUrl)
                    }
                )
            }
            // The uuid is passed in two argument positions of the send.
            repository.sendMessage(
                uuid, text, quoteRequest, attachment, uuid, clientInfo,
                geolocationRequest, isVoice, quickReplyTypeName, widgetRequest
            )
            ChatEffect.MessageSent(uuid)
        } else {
            ChatEffect.MessageNotSent(uuid)
        }
    }

    /**
     * Pass-through to the repository; it returns nothing, so SendRate gets no result back.
     */
    fun sendRating(
        uuid: String,
        categoryName: String,
        targetGroupId: String,
        enquiryId: String,
        rateSource: String?,
        rate: Int
    ) {
        repository.sendRating(uuid, categoryName, targetGroupId, enquiryId, rateSource, rate)
    }

    /**
     * Reports CHAT_HISTORY_LOAD when called, then loads history around the quoted message and
     * keeps combining it with the message stream. Unlike loadHistory there is no onErrorReturn
     * here: errors are logged and passed on, and the wrapper at the end of invoke turns them into
     * no effects.
     */
    fun loadHistoryWithMessage(messageId: String): Observable<ChatEffect> {
        featureConnector.reportMetric(
            ChatMetric.ChatEvent(ChatEventType.CHAT_HISTORY_LOAD)
        )
        return Observable.combineLatest(
            repository.loadHistoryAround(messageId),
            repository.observeMessages(),
            BiFunction<HistoryWithMessageModel, List<ChatCachedFile>, ChatEffect.HistoryLoaded>(
                HistoryWithMessageLoadedMapper(this)::invoke
            )
        )
            // the keyboard, the history, then the scroll to the quoted row
            .flatMap<ChatEffect>(ChatActorImplEffectObservable31(this, messageId)::invoke)
            .doOnError { error -> logError("chat", "loadHistoryWithMessage: ${error.message}", error) }
    }

    /**
     * The screenshot detector is off unless the option is set.
     */
    fun isScreenshotDetectorEnabled(): Boolean {
        return repository.getOption(ChatOption.SCREENSHOT_DETECTOR, false)
    }

    /**
     * Search is on unless the option turns it off.
     */
    fun isSearchEnabled(): Boolean {
        return repository.getOption(ChatOption.SEARCH, true)
    }

    /**
     * Voice assistant needs both the local option, off by default, and the server setting stored
     * from SETTINGS messages.
     */
    fun isVoiceAssistantEnabled(): Boolean {
        return repository.getOption(ChatOption.VOICE_ASSISTANT, false) &&
                repository.isSettingEnabled(ChatSetting.VOICE_ASSISTANT)
    }

    /**
     * Checks run top to bottom and the first match decides. Example: an outgoing row in ERROR gets
     * repeat and remove; an incoming row with text gets reply, share and copy; a message row
     * without text gets reply and share, with nothing to copy.
     */
    fun ChatRow.contextMenuItemsFor(): List<ChatContextItemData>? {
        return when {
            // A row still in SEND status gets no menu, so ShowMessageDialog carries null for it.
            this is OutgoingRow && this.status == OutgoingRow.Status.SEND -> null
            this is OutgoingRow && this.status == OutgoingRow.Status.ERROR -> {
                listOf(
                    ChatContextItemData(
                        ChatContextMenuItemType.CONTEXT_MENU_REPEAT,
                        ChatContextItemActionData.REPEAT
                    ),
                    ChatContextItemData(
                        ChatContextMenuItemType.CONTEXT_MENU_REMOVE,
                        ChatContextItemActionData.REMOVE
                    )
                )
            }
            this is MessageRow && this.message.isNullOrEmpty() -> {
                listOf(
                    ChatContextItemData(
                        ChatContextMenuItemType.CONTEXT_MENU_REPLY,
                        ChatContextItemActionData.REPLY
                    ),
                    ChatContextItemData(
                        ChatContextMenuItemType.CONTEXT_MENU_SHARE,
                        ChatContextItemActionData.SHARE
                    )
                )
            }
            else -> {
                listOf(
                    ChatContextItemData(
                        ChatContextMenuItemType.CONTEXT_MENU_REPLY,
                        ChatContextItemActionData.REPLY
                    ),
                    ChatContextItemData(
                        ChatContextMenuItemType.CONTEXT_MENU_SHARE,
                        ChatContextItemActionData.SHARE
                    ),
                    ChatContextItemData(
                        ChatContextMenuItemType.CONTEXT_MENU_COPY,
                        ChatContextItemActionData.COPY
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Used by SendTypingText: drafts with fewer characters are not stored.
         */
        private const val MIN_TEXT_LENGTH_FOR_DRAFT: Int = 8
        /**
         * 5000 ms; the wait before the delayed connect in StartChat.
         */
        val DELAY_MS: Long = TimeUnit.SECONDS.toMillis(5)
        /**
         * Parses socket content in handleMessages; HTML escaping only affects serialization, which
         * this file does not do with it.
         */
        val GSON: Gson = GsonBuilder().disableHtmlEscaping().create()
    }
}
