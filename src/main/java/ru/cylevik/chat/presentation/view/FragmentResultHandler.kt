/*
 * Routes fragment-result callbacks to chat actions on ChatFragmentInternal, choosing the action by
 * request key. Attachment keys first dispatch a metric UI event and then start the matching
 * launcher. Camera and selfie work runs in a coroutine on the fragment's lifecycleScope.
 * Context-menu, delete and resend keys read their payload from the bundle and dispatch the
 * corresponding UIEvent.
 */
package ru.cylevik.chat.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.cylevik.chat.R
import ru.cylevik.chat.domain.feature.ChatContextMenuItemType
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.createImageFilePath
import ru.cylevik.chat.permissions.Granted
import ru.cylevik.chat.presentation.view.camera.ChatSelfieActivity
import ru.cylevik.chat.presentation.view.galleryprovider.GalleryProviderActivity
import ru.cylevik.chat.shared.ChatActionType
import ru.cylevik.chat.shared.ChatMetric

internal class FragmentResultHandler(private val fragment: ChatFragmentInternal) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Matching is on exact string keys; a key not listed here falls through the when and does
        // nothing.
        when (requestKey) {
            "ACTION_CAMERA" -> {
                // The metric is dispatched before the image path is created, so it is recorded
                // even when no path is made and the camera never opens.
                fragment.dispatchUiEvent(
                    UIEvent.OnUIEvent(ChatMetric.ChatAction(ChatActionType.ANDROID_ACTION_ATTACH_CAMERA))
                )
                val path = createImageFilePath(fragment.requireContext())
                // Without a target file path the camera is not opened and the request ends with no
                // further action.
                if (path == null) {
                    return
                }
                // Launched on lifecycleScope, so the work is tied to the fragment's lifecycle and
                // cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.openCameraWithPermission(path)
                }
            }
            "ACTION_SELFIE" -> {
                fragment.dispatchUiEvent(
                    UIEvent.OnUIEvent(ChatMetric.ChatAction(ChatActionType.ANDROID_ACTION_ATTACH_SELFIE))
                )
                fragment.lifecycleScope.launch {
                    val result = fragment.permissionController.requestPermission("android.permission.CAMERA")
                    // Only a Granted result starts ChatSelfieActivity; any other result ends the
                    // request with no further action.
                    if (result is Granted) {
                        val intent = Intent(
                            fragment.context,
                            ChatSelfieActivity::class.java
                        )
                        fragment.selfieLauncher.launch(intent)
                    }
                }
            }
            "ACTION_UPLOAD_DOCUMENT" -> {
                fragment.dispatchUiEvent(
                    UIEvent.OnUIEvent(ChatMetric.ChatAction(ChatActionType.ANDROID_ACTION_ATTACH_PDF))
                )
                fragment.pdfFileChooser.launch(fragment.getString(R.string.chat_choose_file))
            }
            "ACTION_GALLERY" -> {
                fragment.dispatchUiEvent(
                    UIEvent.OnUIEvent(ChatMetric.ChatAction(ChatActionType.ANDROID_ACTION_ATTACH_GALLERY))
                )
                val intent = Intent(fragment.context, GalleryProviderActivity::class.java)
                fragment.galleryLauncher.launch(intent)
            }
            "ACTION_VIEW_TYPE_SELECT" -> {
                // A missing viewId defaults to 0, the first constant. The value is used as an enum
                // ordinal, so an ordinal outside the range of ChatContextMenuItemType throws
                // ArrayIndexOutOfBoundsException.
                val ordinal = bundle.getInt("viewId", 0)
                val action = ChatContextMenuItemType.values()[ordinal]
                fragment.dispatchUiEvent(UIEvent.ContextMenuItemClicked(action))
            }
            "ACTION_DELETE_ATTACHMENT" -> {
                // A missing UUID key yields an empty string, which is passed on unchanged; the
                // resend branch below reads the same key in the same way.
                val action =
                    UIEvent.DeleteFailedUploadClicked(bundle.getString("UPLOAD_FAILED_MESSAGE_UUID", ""))
                fragment.dispatchUiEvent(action)
            }
            "ACTION_RESEND_ATTACHMENT" -> {
                val action = UIEvent.RetryFileUpload(bundle.getString("UPLOAD_FAILED_MESSAGE_UUID", ""))
                fragment.dispatchUiEvent(action)
            }
        }
    }
}
