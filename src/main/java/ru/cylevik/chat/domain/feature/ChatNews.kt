/*
 * Defines a closed set of event values for the chat screen, each case carrying only the data that
 * one event needs. The data covers things like a scroll position, a photo URL with its token,
 * files to play, view or share, texts, error details, a form, and attachment parameters. Cases
 * without data are singletons, while data classes compare by value. Because the hierarchy is
 * sealed, an exhaustive `when` over ChatNews must handle every case.
 */
package ru.cylevik.chat.domain.feature

import com.garbetix.form.storages.form.FormDto
import java.io.File
import ru.cylevik.chat.presentation.model.ChatContextItemData
import ru.cylevik.chat.data.repository.ChatFileUpload
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.utils.SearchStatus
import ru.cylevik.chat.utils.SearchType

sealed class ChatNews {

    data class ScrollToMessage(val position: Int) : ChatNews()
    data object MessageHasBeenSentByUser : ChatNews()
    data class ChangeSearchArrowIcon(
        val type: SearchType,
        val searchStatus: SearchStatus,
        val upIconRes: Int,
        val downIconRes: Int
    ) : ChatNews()

    /**
     * The token is kept next to the URL so that loading the photo can use it.
     */
    data class DisplayPhoto(val imageUrl: String, val token: String) : ChatNews()
    data class PlayAudio(val audioFile: File) : ChatNews()
    data class ShowToast(val text: String) : ChatNews()
    data class OpenLink(val url: String?) : ChatNews()
    data object HideError : ChatNews()
    data class DisplayError(
        val title: String?,
        val message: String?,
        val cancelable: Boolean
    ) : ChatNews()

    data class ShowErrorDialog(val message: String?) : ChatNews()
    data class ShowForm(val form: FormDto) : ChatNews()
    /**
     * The flag is a nullable Boolean, so receivers must handle true, false and null.
     */
    data class HideKeyboard(val hidden: Boolean?) : ChatNews()
    /**
     * All three fields are nullable, so a caption, an upload and a quote can each be missing.
     */
    data class SendAttachment(
        val caption: String?,
        val upload: ChatFileUpload?,
        val data: ChatQuoteScreenData?
    ) : ChatNews()
    data class MessageDialogShown(val messages: List<ChatContextItemData>?) : ChatNews()
    data class CheckGeolocation(val quickReplyRow: QuickReplyRow) : ChatNews()
    data class ViewFile(val title: String, val filePath: String) : ChatNews()
    data class ShareImageFile(val imageFile: File?) : ChatNews()
    data class ShareText(val text: String) : ChatNews()
    data class PlaySynthesizedAudio(val text: String?) : ChatNews()
}
