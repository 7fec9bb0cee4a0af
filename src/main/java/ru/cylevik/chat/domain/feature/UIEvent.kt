/*
 * Lists the user actions and screen lifecycle signals that the chat screen can emit, as one sealed
 * hierarchy, so a when over UIEvent can be checked for exhaustiveness. Objects stand for actions
 * that carry no data. Classes carry the text, row, identifier, rating or widget that the action
 * concerns. Equality differs by kind: objects are singletons, data classes compare by their uuid,
 * and plain classes compare by identity, so two such events with equal fields are still not equal.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.ChatWidgetItem
import ru.cylevik.chat.data.model.form.ChatFormResultData
import ru.cylevik.chat.data.remote.socket.FormStatus
import ru.cylevik.chat.data.repository.ChatFileUpload
import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidget
import ru.cylevik.chat.presentation.presenter.ChatGeolocationData
import ru.cylevik.chat.shared.ChatMetric

sealed class UIEvent {

    class OnGetGalleryMessage(val text: String) : UIEvent() {
        /**
         * Always null, because the property has no constructor parameter or setter, so a gallery
         * message built here never carries a location.
         */
        val location: ChatGeolocationData? = null
    }

    class SendMessage(val text: String) : UIEvent() {
        /**
         * Always null for the same reason, so a sent message built here never carries a location.
         */
        val location: ChatGeolocationData? = null
    }

    /**
     * Init is a plain object, not a UIEvent itself. It only groups the three startup checks, which
     * are referenced as UIEvent.Init.CheckSearchEnable and so on.
     */
    object Init {
        object CheckSearchEnable : UIEvent()
        object CheckVoiceAssistantEnable : UIEvent()
        object CheckScreenshotDetectorEnable : UIEvent()
    }


    /**
     * A class with no fields rather than an object, so each LoadHistory instance is a distinct
     * event, and two of them never compare equal.
     */
    class LoadHistory() : UIEvent()
    object ScrolledToTop : UIEvent()
    object OnSendButtonClicked : UIEvent()
    object OnRecordVoiceButtonClicked : UIEvent()
    object OnKeyboardButtonClicked : UIEvent()
    object RetryClicked : UIEvent()
    object CloseInfoBannerClicked : UIEvent()
    class SendAttachmentMessage(val uuid: String, val chatFileUpload: ChatFileUpload) :
        UIEvent()

    class Typing(val text: String) : UIEvent()
    object QueryTextEmpty : UIEvent()
    class Focused(val focused: Boolean) : UIEvent()
    object MessagesUpdated : UIEvent()
    object MessagesRemoved : UIEvent()
    class QuoteClicked(val row: ChatRow) : UIEvent()
    class SearchByQuery(val query: String) : UIEvent()
    class AttachmentClicked(val row: ChatRow) : UIEvent()
    class WelcomeMenuOptionChosen(val text: String, val messageId: String) : UIEvent()
    class AttachView(val presetText: String?, val additionalData: Map<String, String>?) : UIEvent()
    class AttachmentUploadCancelClicked(val row: ChatRow) : UIEvent()
    class QuickHintClicked(val hintRow: HintRow) : UIEvent()
    class QuickReplyClicked(val quickReplyRow: QuickReplyRow) : UIEvent()
    class FormResultReceived(val formResult: ChatFormResultData, val status: FormStatus) : UIEvent()
    class OnRateChanged(val rating: Int, val comment: String?, val row: ChatRow) : UIEvent()
    class OnRateSent(val rating: Int, val comment: String?, val row: ChatRow) : UIEvent()
    class Bind(val row: ChatRow) : UIEvent()
    class InlineQuickReplyClicked(val messageId: String, val quickReplyRow: QuickReplyRow) :
        UIEvent()

    class MessageClicked(val row: ChatRow) : UIEvent()
    class LinkButtonClicked(val url: String) : UIEvent()
    class PhotoClicked(val imageUrl: String) : UIEvent()
    class MessageSwiped(val row: ChatRow) : UIEvent()
    class OptionWidgetClicked(val text: String, val widget: ChatOptionWidget) : UIEvent()
    class WidgetItemClicked(val widgetItem: ChatWidgetItem) : UIEvent()
    /**
     * uuid is nullable here, while every other event that names a file requires one.
     */
    class UploadFile(val uuid: String?, val source: AttachmentSource) : UIEvent()
    /**
     * A data class, so two retries for the same uuid compare equal, unlike DeleteFile, which
     * compares by identity.
     */
    data class RetryFileUpload(val uuid: String) : UIEvent()
    class DeleteFile(val uuid: String) : UIEvent()
    data class DeleteFailedUploadClicked(val uuid: String) : UIEvent()
    class OnUIEvent(val action: ChatMetric.ChatAction) : UIEvent()
    /**
     * Like LoadHistory, a fieldless class whose instances are each distinct.
     */
    class SendVoiceMessage : UIEvent()
    class TextToSpeechReceived(val text: String) : UIEvent()
    class GeolocationPermissionGranted(val quickReplyRow: QuickReplyRow) : UIEvent()
    class GeolocationPermissionNotGranted(val quickReplyRow: QuickReplyRow) : UIEvent()
    object CloseQuoteClicked : UIEvent()
    class ContextMenuItemClicked(val itemType: ChatContextMenuItemType) : UIEvent()
    object SearchIconClick : UIEvent()
    object SearchCloseClicked : UIEvent()
    object SearchDownArrowTap : UIEvent()
    object SearchUpArrowTap : UIEvent()
    object ExternalChooserOpening : UIEvent()
    object ExternalChooserResultReceived : UIEvent()
    object FragmentCreated : UIEvent()
    object FragmentDestroy: UIEvent()
    object Refresh : UIEvent()

}
