/*
 * Handles the send action in one of two ways. Empty input counts as a plain send-button tap, while
 * non-empty text is sent as a message and the list is reset to its start.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.hideKeyboard
import ru.cylevik.chat.shared.ChatActionType
import ru.cylevik.chat.shared.ChatMetric

internal class SendMessageTextHandler(private val fragment: ChatFragmentInternal) : (String) -> Unit {
    override fun invoke(text: String) {
        // For empty text, the keyboard is hidden and a metric event is dispatched before
        // OnSendButtonClicked.
        if (text.isEmpty()) {
            fragment.apply {
                hideKeyboard()
                dispatchUiEvent(UIEvent.OnUIEvent(ChatMetric.ChatAction(ChatActionType.SEND_MESSAGE_BUTTON_CLICKED)))
                dispatchUiEvent(UIEvent.OnSendButtonClicked)
            }
        } else {
            fragment.dispatchUiEvent(UIEvent.SendMessage(text))
            // The scroll-down button is hidden only when the binding exists, and the list always
            // returns to position 0.
            fragment.binding?.scrollDownButton?.hide(HideFabVisibilityListener())
            fragment.layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }
}
