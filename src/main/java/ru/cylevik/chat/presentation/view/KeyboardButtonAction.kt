/*
 * Forwards a tap on the keyboard button to the fragment as an OnKeyboardButtonClicked UI event.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent

private class KeyboardButtonAction(private val fragment: ChatFragmentInternal) : () -> Unit {
    override fun invoke() = fragment.dispatchUiEvent(UIEvent.OnKeyboardButtonClicked)
}
