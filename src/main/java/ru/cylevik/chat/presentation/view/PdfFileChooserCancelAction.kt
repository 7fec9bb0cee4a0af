/*
 * When the chooser is cancelled, only reports that the external chooser has returned, and sends no
 * upload event.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent

private class PdfFileChooserCancelAction(private val fragment: ChatFragmentInternal) : () -> Unit {
    override fun invoke() {
        fragment.dispatchUiEvent(UIEvent.ExternalChooserResultReceived)
    }
}
