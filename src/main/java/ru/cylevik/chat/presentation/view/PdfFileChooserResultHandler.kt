/*
 * Turns the URI picked in the chooser into an UploadFile event for a PDF attachment, then reports
 * that the external chooser has returned.
 */
package ru.cylevik.chat.presentation.view

import android.net.Uri
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.getPathFromUri

internal class PdfFileChooserResultHandler(private val fragment: ChatFragmentInternal) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        with(fragment) {
            // A null URI is not dropped; it goes out as an upload with a null path, and the
            // chooser-returned event follows it either way.
            dispatchUiEvent(
                UIEvent.UploadFile(
                    uri?.let { getPathFromUri(requireContext(), it) },
                    AttachmentSource.Pdf
                )
            )
            dispatchUiEvent(UIEvent.ExternalChooserResultReceived)
        }
    }
}
