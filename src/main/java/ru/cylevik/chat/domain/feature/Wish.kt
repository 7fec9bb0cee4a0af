/*
 * Declares every event the chat feature can emit or receive as one closed type hierarchy, so code
 * consuming a Wish can switch over it exhaustively. The events cover screen lifecycle, connection,
 * voice and typing, sending, history, file upload, search, rating and connectivity. The events are
 * grouped into nested hierarchies: Sending for outgoing user text with optional geolocation, and
 * External for commands carrying login data, tokens, options, files and messages. Singleton events
 * carry no data. Data classes compare by their fields, while plain classes compare only by
 * reference.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.SpeechVoice
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatWidget
import ru.cylevik.chat.data.model.ChatWidgetItem
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.model.form.ChatFormResultData
import ru.cylevik.chat.data.remote.socket.FormStatus
import ru.cylevik.chat.data.remote.storage.SocketMessageResponse
import ru.cylevik.chat.data.remote.storage.SocketMessageStatusResponse
import ru.cylevik.chat.data.repository.ChatFileUpload
import ru.cylevik.chat.network.type.ConnectivityType
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidget
import ru.cylevik.chat.presentation.presenter.ChatGeolocationData
import ru.cylevik.chat.shared.ChatMetric

/**
 * Direct subclasses of this sealed class must sit in the same module and package, which lets a
 * when over Wish omit an else branch.
 */
sealed class Wish {

    object FragmentCreated: Wish()
    object FragmentDestroy: Wish()

    object ChatConnect: Wish()
    object Refresh: Wish()
    object ProcessPendingWishes: Wish()
    object Reconnect: Wish()
    /**
     * This is a class rather than an object, so each ChatConnected() is a new instance and two of
     * them are never equal.
     */
    class ChatConnected: Wish()
    object ChatDisconnected: Wish()
    /**
     * Being a data class, two StartChat values with the same delayed flag are equal.
     */
    data class StartChat(val delayed: Boolean): Wish()

    object CheckVoiceAssistantEnable: Wish()
    object SwitchRecordVoice: Wish()
    object ToMessageMode: Wish()
    object ToVoiceMode: Wish()
    class Typing(val draftText: String): Wish()
    class SendTypingText(val draftText: String): Wish()
    class SynthesizeText(val textToSpeech: String): Wish()
    class FocusedChanged(val focused : Boolean): Wish()

    class SendWelcomeMenuOption(val text: String, val messageId: String): Wish()

    /**
     * This is the open base for outgoing text: each subclass supplies the text, and geolocation
     * stays null unless the subclass passes one.
     */
    open class Sending(
        open val text: String,
        open val geolocationData: ChatGeolocationData? = null,
        ): Wish() {

            /**
             * The properties are overridden here so that the data class equals, hashCode and copy
             * use text and geolocation.
             */
            data class Message(
                override val text: String,
                override val geolocationData: ChatGeolocationData?
            ) : Sending(text, geolocationData)
            class VoiceMessage(text: String, geolocationData: ChatGeolocationData?): Sending(text, geolocationData)
            /**
             * Text is copied from hintRow.text when the wish is built, and geolocation is always
             * null.
             */
            class QuickHint(val hintRow: HintRow): Sending(text = hintRow.text)
            /**
             * Text comes from quickReplyRow.text, and messageId defaults to null when the reply is
             * not tied to a message.
             */
            class QuickReply(
                val messageId: String? = null,
                val quickReplyRow: QuickReplyRow
            ): Sending(quickReplyRow.text)

            /**
             * This class and QuickReplyWithoutGeolocation have the same constructor shape, so only
             * the runtime type tells them apart.
             */
            class QuickReplyWithGeolocation(text: String, geolocationData: ChatGeolocationData? = null): Sending(text, geolocationData)
            class QuickReplyWithoutGeolocation(text: String, geolocationData: ChatGeolocationData? = null): Sending(text, geolocationData)
            /**
             * The payload travels in formResult and the nullable status rather than in text.
             */
            class SendFormResult(
                val formResult: ChatFormResultData,
                val status: FormStatus?
            ): Sending("")
    }

    /**
     * External is sealed on its own, so a when over External can cover its nine subtypes without
     * an else branch.
     */
    sealed class External : Wish() {
        class AddAdditionalData(val additionalData: Map<String, String>?): External()
        class Login(
            val clientInfo: ClientInfo,
            val deviceId: String,
            val pushToken: String,
            val appVersion: String,
        ): External()
        object Logout : External()
        class OptionChanged(val option: ChatOption, val enabled: Boolean) : External()
        /**
         * The nullable fromRetry has three states: true, false and null, where null means no value
         * was given.
         */
        class SendFile(val filePath: String, val fromRetry: Boolean?, val description: String?) : External()
        class SendMessage(val message: String) : External()
        class SetClientInfo(val clientInfo: ClientInfo): External()
        class SetIamToken(val iamToken: String): External()
        class SetSpeechVoice(val voice: SpeechVoice): External()
    }

    object LoadHistory : Wish()
    object LoadSearchHistory : Wish()
    class ShowUndeliveredMessages(val uuid: String?, val messages: List<SocketMessageResponse>): Wish()
    data class OperatorTyping(val id: String) : Wish()
    data class SetInitialData(val presetText: String?, val additionalData: Map<String, String>?): Wish()
    class UpdateStatuses(val statuses: List<SocketMessageStatusResponse>): Wish()
    class WidgetReceived(val widget: ChatWidget): Wish()
    object UpdateClientInfo : Wish()
    object ClientInfoSended : Wish()
    class ShowMessageDialog(val messageRow: ChatRow): Wish()
    object InitChat: Wish()
    object ChatInited: Wish()
    object ChatMessageFailure : Wish()
    class BindMessage(val chatRow: ChatRow): Wish()
    class ReplyOnMessage(val chatRow: ChatRow) : Wish()
    class ScrollToQuotedMessage(val chatRow: ChatRow): Wish()
    object ClearMessagesToUpdate: Wish()
    object ClearMessagesToRemove: Wish()
    class ChatRegistered(val chatId: String?): Wish()
    /**
     * AddPendingWish wraps another Wish, including possibly another AddPendingWish, and its
     * equality compares the wrapped wish.
     */
    data class AddPendingWish(val wish: Wish): Wish()
    class ShowSurveyMessages(val uuid: String?, val messages: List<SocketMessageResponse>) : Wish()
    class ShowNewMessages(val uuid: String?, val messages: List<SocketMessageResponse>) : Wish()
    data class UnknownError(val errorText: String) : Wish()
    open class ChatOperatorAction: Wish()
    class OptionWidgetItemClicked(val text: String, val widget: ChatOptionWidget): Wish()
    class WidgetItemClicked(val widgetItem: ChatWidgetItem) : Wish()
    object CancelActiveRatingRequest: Wish()
    object GoingBackground: Wish()
    /**
     * This class has an empty constructor and no properties, so each instance is distinct and
     * carries no data.
     */
    class SetUserInfo() : Wish()
    class ChangeRate(val rate: Int, val uuid: String?, val row: ChatRow) : Wish()
    class SendRate(val rate: Int, val uuid: String?, val row: ChatRow) : Wish()
    /**
     * ChatError is open for subclassing, but ChatForbiddenError extends Wish directly, so a check
     * for ChatError does not match it.
     */
    open class ChatError(val errorText: String?) : Wish()
    class ChatForbiddenError(val errorMessage: String?) : Wish()
    object RetryConnection : Wish()
    object StopChat : Wish()
    object CheckScreenshotDetectorEnable : Wish()
    object CheckSearchEnable : Wish()
    class SearchInStateMessages(val query: String) : Wish()
    object CloseInfoChatBanner : Wish()
    object ClearSearchResult : Wish()
    object CloseSearch : Wish()
    object SearchDownArrowTap : Wish()
    object SearchUpArrowTap : Wish()
    object CloseQuote : Wish()
    data class SendRecognizedMessage(val text: String, val uuid: String) : Wish()
    /**
     * Every field here must be passed explicitly, unlike StartFileUpload, which has defaults.
     */
    data class ProcessFileUpload(
        val filePathToUpload: String?,
        val source: AttachmentSource,
        val description: String?,
        val fromRetry: Boolean?
    ) : Wish()
    class SendAttachmentMessage(val uuid: String, val chatFileUpload: ChatFileUpload) : Wish()
    class SendGalleryMessage(val text: String, val geolocationData: ChatGeolocationData?) : Wish()
    /**
     * By default this is a first attempt with no description; a retry passes isFirstUploadAttempt
     * = false.
     */
    data class StartFileUpload(
        val filePath: String?,
        val source: AttachmentSource,
        val isFirstUploadAttempt: Boolean = true,
        val description: String? = null
    ) : Wish()
    /**
     * Both chatFileUpload and errorMessage are nullable, so either, both or neither may be set;
     * the type itself does not enforce success versus failure.
     */
    data class SentUploadResult(
        val path: String,
        val chatFileUpload: ChatFileUpload?,
        val uuid: String?,
        val quote: ChatQuoteScreenData?,
        val description: String?,
        val source: AttachmentSource,
        val errorMessage: String?,
        val fromRetrySuccess: Boolean?
    ) : Wish()
    data class RetryFileUpload(val uuid: String) : Wish()
    data class RemoveFailedFileUpload(val uuid: String) : Wish()
    data class ViewOrDownloadFile(val row: ChatRow) : Wish()
    class OpenLink(val url: String) : Wish()
    class DeleteFile(val filePath: String) : Wish()
    data class CancelAttachmentUpload(val row: ChatRow) : Wish()
    class ProcessSendMessage(val correlationId: String?, val messageId: String?) : Wish()
    object ExternalChooserOpening : Wish()
    object ExternalChooserResultReceived : Wish()
    class ResolveContextMenuItemClick(val itemType: ChatContextMenuItemType) : Wish()
    /**
     * The constructor accepts only a ChatAction, yet metric is exposed as the wider ChatMetric
     * type, which compiles because ChatAction is a ChatMetric subtype.
     */
    class SendMetricEvent(event: ChatMetric.ChatAction) : Wish() {
        val metric: ChatMetric = event
    }

    class OpenPhoto(val imageUrl: String) : Wish()
    /**
     * This carries the Throwable raised on a connectivity failure, while ConnectivityTypeChange
     * reports a change of network type.
     */
    class ConnectivityError(val error: Throwable): Wish()
    class ConnectivityTypeChange(val type: ConnectivityType): Wish()
}
