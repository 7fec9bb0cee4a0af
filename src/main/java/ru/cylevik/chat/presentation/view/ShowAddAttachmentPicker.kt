/*
 * Requests the image-reading permission named by ChatUtils. When it is granted, the function
 * records a metric and navigates to the attachment picker. Any other result shows a settings
 * dialog with the access-denied text and records the not-granted metric through subject.onNext.
 * The function suspends while the request is pending, so it must be called from a coroutine.
 */
package ru.cylevik.chat.presentation.view

import androidx.navigation.fragment.findNavController
import ru.cylevik.chat.R
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.navigateWithDirections
import ru.cylevik.chat.extensions.showSettingsDialog
import ru.cylevik.chat.permissions.Granted
import ru.cylevik.chat.shared.ChatActionType
import ru.cylevik.chat.shared.ChatMetric
import ru.cylevik.chat.utils.ChatUtils

internal suspend fun ChatFragmentInternal.showAddAttachmentPicker() {
    val permissionResult = permissionController.requestPermission(ChatUtils.readImagesPermission)
    if (permissionResult is Granted) {

        this.dispatchUiEvent(UIEvent.OnUIEvent(ChatMetric.ChatAction(ChatActionType.CHAT_GET_ALBUM_REQUEST_PERMISSION_GRANTED)))

        val directions = ChatFragmentInternalDirections.actionChatFragmentToChatAttachmentPicker()
        findNavController().navigateWithDirections(directions)
    } else {
        requireContext().showSettingsDialog(getString(R.string.chat_access_not_granted))
        subject.onNext(UIEvent.OnUIEvent(ChatMetric.ChatAction(ChatActionType.CHAT_GET_ALBUM_REQUEST_PERMISSION_NOT_GRANTED)))
    }
}
