/*
 * Defines every effect the chat feature can produce as one closed family of cases: socket and
 * connection events, operator activity, message sending and history, file uploads and downloads,
 * search, voice input, sharing and plain UI toggles. Each case is a singleton object when it
 * carries nothing, or a class whose constructor holds the payload. The External branch is a nested
 * sealed family, and three of its members are declared outside its braces. Any case can be turned
 * into a one-item RxJava stream through toObservable, so each effect can be returned wherever an
 * Observable of effects is expected.
 */
package ru.cylevik.chat.domain.feature

import com.garbetix.form.storages.form.FormDto
import io.reactivex.Observable
import java.io.File
import ru.cylevik.chat.data.remote.storage.SocketAttachmentResponse
import ru.cylevik.chat.data.remote.storage.SocketMessageStatusResponse
import ru.cylevik.chat.data.remote.storage.SocketQuoteResponse
import ru.cylevik.chat.data.remote.storage.SocketQuickHintResponse
import ru.cylevik.chat.presentation.model.ChatContextItemData
import ru.cylevik.chat.presentation.presenter.ChatQuickHint
import ru.cylevik.chat.presentation.presenter.ChatQuickReplyData
import ru.cylevik.chat.presentation.presenter.ChatWelcomeMenuData
import java.time.OffsetDateTime
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.model.PendingUploadData
import ru.cylevik.chat.data.model.widget.ChatWidgetData
import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.data.repository.ChatFileUpload
import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.data.repository.HistoryModel
import ru.cylevik.chat.network.type.ConnectivityType
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.QuoteRow
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.presentation.model.rows.RatingRow
import ru.cylevik.chat.presentation.model.rows.WidgetRow
import ru.cylevik.chat.presentation.presenter.ChatAttachmentData
import ru.cylevik.chat.presentation.presenter.ChatGeolocationData
import ru.cylevik.chat.presentation.presenter.ChatQuoteData
import ru.cylevik.chat.presentation.presenter.ChatSurveyPollQuestion
import ru.cylevik.chat.presentation.view.banner.ChatBannerType
import ru.cylevik.chat.utils.SearchStatus
import ru.cylevik.chat.utils.SearchType

/**
 * Because the class is sealed, a `when` over ChatEffect is exhaustive only if it names every case
 * below. Objects compare by identity, and data classes compare by their constructor values. Plain
 * classes such as Survey or ShowBanner compare by identity, so two ShowBanner instances built with
 * the same type, title and description are not equal.
 */
sealed class ChatEffect {

    /**
     * The send button is toggled through two payload-free objects rather than one class with a
     * Boolean, unlike Progress below.
     */
    object SendButtonEnabled : ChatEffect()

    object SendButtonDisabled : ChatEffect()

    object RefreshStarted : ChatEffect()

    object RefreshStopped : ChatEffect()

    /**
     * A single class covers both states, so Progress(true) and Progress(false) are the same case
     * with different values and equal to any other instance holding the same flag.
     */
    data class Progress(val isVisible: Boolean) : ChatEffect()

    /**
     * Quick replies and hints each come as an expand and collapse pair of objects;
     * ExpandMessageQuickReplies and CollapseMessageQuickReplies further down are the per-message
     * form, keyed by a message id.
     */
    object ExpandQuickReplies : ChatEffect()

    object CollapseQuickReplies : ChatEffect()

    object ExpandHints : ChatEffect()

    object CollapseHints : ChatEffect()

    /**
     * The flag is a nullable Boolean, so it has three states: true, false and null. As a plain
     * class it is not equal by value to another instance holding the same flag.
     */
    class GetHideKeyboard(val hideKeyboard: Boolean?) : ChatEffect()

    data class UpdateSubtitle(val type: ConnectivityType) : ChatEffect()

    object TextCopied : ChatEffect()

    object InitChat : ChatEffect()

    object StartChat : ChatEffect()

    data class ChatReadyForConnect(val isReady: Boolean) : ChatEffect()

    /**
     * The survey position is always an Int, while index may be null. Both sentAt here and
     * sendStatus are kept as plain Strings, not parsed types.
     */
    class Survey(
        val id: String,
        val sendingId: String,
        val question: ChatSurveyPollQuestion,
        val sendStatus: String,
        val position: Int,
        val messageId: String,
        val sentAt: String,
        val index: Int?
    ) : ChatEffect()

    object ChatConnectionRetryStarted : ChatEffect()

    object ChatConnectStarted : ChatEffect()

    /**
     * The flag defaults to true, so ChatConnected() and ChatConnected(true) are equal data-class
     * values; only an explicit false differs.
     */
    data class ChatConnected(
        val connected: Boolean = true
    ) : ChatEffect()

    object ChatInited : ChatEffect()

    object Disconnected : ChatEffect()

    /**
     * The delay flag defaults to false, so Reconnect() equals Reconnect(false).
     */
    data class Reconnect(val delayed: Boolean = false) : ChatEffect()

    object ChatConnect : ChatEffect()

    object FileUploadCancelled : ChatEffect()

    data class UnknownError(val errorText: String) : ChatEffect()

    data class MessageReplied(
        val row: ChatRow,
        val quoteRow: QuoteRow?
    ) : ChatEffect()

    class ShowBanner(
        val type: ChatBannerType,
        val title: String,
        val description: String
    ) : ChatEffect()

    class WelcomeMenuRemoved(messageId: String) : ChatEffect()

    data class ShowMessageDialog(
        val messageRow: ChatRow,
        val contextMenuItems: List<ChatContextItemData>?
    ) : ChatEffect()

    /**
     * Every parameter after fileUpload and uuid has a default except source. A caller who skips
     * any of the defaulted quoteRow or caption must therefore pass source by name, for example
     * source = x, because it follows them in the list.
     */
    class OnGetFileUploadResult(
        val path: String,
        val fileUpload: ChatFileUpload,
        val uuid: String,
        val quoteRow: ChatQuoteScreenData? = null,
        val caption: String? = null,
        val source: AttachmentSource,
        val comment: String? = null,
        val screenshot: Boolean? = null,
    ) : ChatEffect()

    data class MessageSent(val uuid: String) : ChatEffect()

    data class MessageNotSent(val uuid: String) : ChatEffect()

    /**
     * The title defaults to null, but description has no default and must always be given, even as
     * null. showRetry defaults to true, so ChatError(description = "x") asks for retry.
     */
    data class ChatError(
        val title: String? = null,
        val description: String?,
        val showRetry: Boolean = true
    ) : ChatEffect()

    class MessageRepeated(val row: ChatRow) : ChatEffect()

    class RetryFileUpload(val pendingUpload: PendingUploadData) : ChatEffect()

    data class RateSent(val uuid: String) : ChatEffect()

    data class RateChanged(
        val uuid: String,
        val chatRow: RatingRow
    ) : ChatEffect()

    class MessageRead(val rowId: String) : ChatEffect()

    class FileDownloadStarted(val row: IncomingRow) : ChatEffect()

    class FileDownloaded(
        val row: IncomingAttachmentRow,
        file: ChatCachedFile
    ) : ChatEffect()

    /** A download failed: the row is offered for download again, and the failure is told. */
    class FileDownloadFailed(val row: MessageRow) : ChatEffect()

    class FileDownloadedOutgoing(
        val row: OutgoingWithAttachmentRow,
        file: ChatCachedFile
    ) : ChatEffect()

    /**
     * Only Joined and Left extend this sealed class. Each forwards its name and id to this
     * constructor, and the properties declared below store them. Code handling either case can
     * read operatorName and operatorId from the common type without checking which one it has.
     */
    sealed class OperatorAction(
        operatorName: String,
        operatorId: String
    ) : ChatEffect() {
        class Joined(operatorName: String, operatorId: String) : OperatorAction(operatorName, operatorId)
        class Left(operatorName: String, operatorId: String) : OperatorAction(operatorName, operatorId)
        // These properties are initialised from the constructor parameters of the same names. The
        // nested classes above them are not initialisers, so their position does not affect this.
        // operatorId's String type is inferred.
        val operatorName: String = operatorName
        val operatorId = operatorId
    }

    class OperatorReadMessages(val messages: List<String>) : ChatEffect()

    /**
     * Most fields here are nullable, but uuid, messageId, type and token are required.
     * quickReplies is a non-null list and welcomeMenus is a nullable one, so a missing welcome
     * menu can be null while quick replies cannot.
     */
    class OperatorMessageReceived(
        val uuid: String,
        val messageId: String,
        val type: ChatMessageType,
        val text: String?,
        val operatorId: String?,
        val quoteData: ChatQuoteData?,
        val attachmentData: ChatAttachmentData?,
        val quickReplies: List<ChatQuickReplyData>,
        val sentAt: OffsetDateTime?,
        val operatorName: String?,
        val avatarUrl: String?,
        val token: String,
        val welcomeMenus: List<ChatWelcomeMenuData>?
    ) : ChatEffect()

    class OperatorMessageModified(
        val uuid: String,
        val sentAt: OffsetDateTime,
        val messageId: String
    ) : ChatEffect()

    /**
     * Typing start carries the message id, while OperatorStopTyping is a payload-free object, so
     * stopping is not tied to a particular message.
     */
    data class OperatorStartTyping(val messageId: String) : ChatEffect()

    object OperatorStopTyping : ChatEffect()

    class ClientMessageReceived(
        quotes: List<SocketQuoteResponse>,
        attachments: List<SocketAttachmentResponse>,
        val uuid: String,
        val messageId: String
    ) : ChatEffect()

    data class MessageAddedOnUIAndPassedForSendProcessing(
        val outgoingRow: OutgoingRow
    ) : ChatEffect()

    /**
     * Statuses arrive as one list in a single effect, so one effect can update several messages at
     * once.
     */
    data class MessageStatusesUpdated(val statuses: List<SocketMessageStatusResponse>) : ChatEffect()

    class TextToSpeechAudioReceived(val file: File) : ChatEffect()

    class ViewFile(
        val title: String,
        val filePath: String
    ) : ChatEffect()

    class ShowWidget(val widgetData: ChatWidgetData) : ChatEffect()

    class WidgetReceived(val widgetRow: WidgetRow) : ChatEffect()

    class AddFileUploadToMessages(
        val row: OutgoingRow,
        val uuid: String,
        val quoteScreenData: ChatQuoteScreenData?,
        val extra: String?,
        val path: String
    ) : ChatEffect()

    class IntermediateRecognitionResultsFound(val row: OutgoingRow) : ChatEffect()

    data class PhotoDisplayed(
        val imageUrl: String,
        val token: String
    ) : ChatEffect()

    /**
     * The cached files are held in a LinkedHashMap of String to String, which iterates in
     * insertion order. isFirstPage lets the same effect describe the first page or a later one.
     */
    class HistoryLoaded(
        val history: HistoryModel,
        val cachedFiles: LinkedHashMap<String, String>,
        val authToken: String,
        val isFirstPage: Boolean
    ) : ChatEffect()

    class AttachmentUploadManuallyCanceled(val uuid: String) : ChatEffect()

    class ScrollingToQuotedMessage(val position: Int) : ChatEffect()

    data class ShouldOpenLink(val link: String?) : ChatEffect()

    class ScrollingToSearchedMessage(
        val messageId: String,
        val position: Int
    ) : ChatEffect()

    /**
     * The search state is four values, compared as a data class. Two emissions with the same type,
     * status, currentIndex and size are equal; for example, (type, status, 1, 5) equals another
     * (type, status, 1, 5).
     */
    data class SearchArrowChange(
        val searchType: SearchType,
        val searchStatus: SearchStatus,
        val currentIndex: Int,
        val size: Int
    ) : ChatEffect()

    data class SearchMessagesReady(val searchedMessages: List<ChatRow>) : ChatEffect()

    data class SearchEnabledChanged(val enabled: Boolean) : ChatEffect()

    data class MessageRemoved(val uuid: String) : ChatEffect()

    class OnUploadFileFailure(
        val fileName: String,
        val description: String?,
        val source: AttachmentSource
    ) : ChatEffect()

    data class SetClientInfo(val clientInfo: ClientInfo) : ChatEffect()

    data class SendExternalPresetTextIfExists(val presetText: String?) : ChatEffect()

    class ResendingPendingUpload(
        val uuid: String,
        val quoteScreenData: ChatQuoteScreenData?
    ) : ChatEffect()

    class SentFileUploadResult(
        val fileUpload: ChatFileUpload?,
        val uuid: String,
        val quoteScreenData: ChatQuoteScreenData?,
        val caption: String?
    ) : ChatEffect()

    data class InputTextChanged(val text: String) : ChatEffect()

    data class UnreadMessageChange(val count: Int) : ChatEffect()

    /**
     * Although declared directly inside ChatEffect, this class extends External, so `is External`
     * is true for it and a `when` over External must handle it. UpdateAdditionalData and
     * SendGalleryMessageRequested below follow the same pattern.
     */
    data class OptionChanged(val option: ChatOption) : External()

    class UpdateAdditionalData(
        val additionalData: Map<String, String>
    ) : External()

    /**
     * As a sealed class, External has exactly five subtypes in this file: SendMessage and SendFile
     * nested here, plus OptionChanged, UpdateAdditionalData and SendGalleryMessageRequested
     * declared at the ChatEffect level.
     */
    sealed class External : ChatEffect() {

        data class SendMessage(val message: String) : External()

        /**
         * Only message has a default. filePath is required, and isScreenshot and description are
         * nullable without defaults, so every call must supply them, if only as null.
         */
        data class SendFile(
            val message: String? = null,
            val filePath: String,
            val isScreenshot: Boolean?,
            val description: String?
        ) :
            External()
    }

    class ShowHints(val hints: List<ChatQuickHint>) : ChatEffect()

    object ChatRegistered : ChatEffect()

    object HistoryLoadError : ChatEffect()

    object HistoryLoadClear : ChatEffect()

    object QuoteClosed : ChatEffect()

    class OpenForm(val form: FormDto) : ChatEffect()

    /**
     * Both values are nullable, so an effect with neither additional data nor preset text is still
     * valid.
     */
    data class SetInitialData(
        val additionalData: Map<String, String>?,
        val presetText: String?
    ) : ChatEffect()

    data class ShouldCheckLocationPermission(val quickReplyRow: QuickReplyRow) : ChatEffect()

    /**
     * A payload-free case that can stand where an effect value is required but nothing is to be
     * signalled.
     */
    object Empty : ChatEffect()

    data class SendGalleryMessageRequested(
        val uuid: String,
        val text: String,
        val geolocationData: ChatGeolocationData?
    ) : External()

    object OperatorLookupStarted : ChatEffect()

    object ExternalChooserResultReceived : ChatEffect()

    object ExternalChooserOpening : ChatEffect()

    data class MessageModeChanged(val isVoiceMode: Boolean) : ChatEffect()

    object OptionWidgetRemoved : ChatEffect()

    object ChatGotReady : ChatEffect()

    object ActiveRatingRequestCancelled : ChatEffect()

    object ChatStateCleared : ChatEffect()

    object SearchClosed : ChatEffect()

    object ClearSearchedMessage : ChatEffect()

    object VoiceRecordStarted : ChatEffect()

    data class VoiceRecognitionFinalResultFound(val text: String, val uuid: String) : ChatEffect()

    object VoiceRecordStopped : ChatEffect()

    data class VoiceAssistantEnabledChanged(val enabled: Boolean) : ChatEffect()

    data class ScreenshotDetectorEnabledChanged(val enabled: Boolean) : ChatEffect()

    data class TextForSharingObtained(val text: String) : ChatEffect()

    class ImageForSharingDownloaded(val image: File?) : ChatEffect()

    object InfoBannerClosed : ChatEffect()

    /**
     * Here uuid is nullable, while RemoveFromUploadFilesInProcess and
     * AttachmentUploadManuallyCanceled take a non-null uuid.
     */
    class AddToPendingUploads(
        val uuid: String?,
        val path: String,
        val quoteScreenData: ChatQuoteScreenData?,
        val caption: String?,
        val attachmentSource: AttachmentSource
    ) : ChatEffect()

    class RemoveFromUploadFilesInProcess(val uuid: String) : ChatEffect()

    object MessagesToUpdateCleared : ChatEffect()

    object PrepareToReceivePresetText : ChatEffect()

    /**
     * Both ids are nullable, so ProcessSendMessage(null, null) is a legal value.
     */
    data class ProcessSendMessage(
        val correlationId: String?,
        val messageId: String?
    ) : ChatEffect()

    /**
     * Wish resolves with no import, so it is declared in this same package.
     */
    data class AddPendingWish(val wish: Wish) : ChatEffect()

    object ClearPendingWishes : ChatEffect()

    class AddRetrySuccessUploadToMessages(val row: OutgoingRow) : ChatEffect()

    object MessagesToRemoveCleared : ChatEffect()

    object ClientInfoSended : ChatEffect()

    object NotSentMessagesMarkedAsError : ChatEffect()

    object WidgetRemoved : ChatEffect()

    data class CollapseMessageQuickReplies(val messageId: String) : ChatEffect()

    data class ExpandMessageQuickReplies(val messageId: String) : ChatEffect()

    data class ChatFragmentResumeChanged(val isChatFragmentResumed: Boolean) : ChatEffect()

    /**
     * uuid may be null and no file path is carried; only the source, description and screenshot
     * flag travel with the start of an upload.
     */
    class StartFileUpload(
        val uuid: String?,
        val source: AttachmentSource,
        val description: String?,
        val isScreenshot: Boolean?
    ) : ChatEffect()

    /**
     * Observable.just emits this single effect and then completes. The function sits on the base
     * class, so it serves every case, and its inferred type is Observable<ChatEffect>; for
     * example, Empty.toObservable() emits Empty once, then onComplete.
     */
    fun toObservable() = Observable.just(this)
}
