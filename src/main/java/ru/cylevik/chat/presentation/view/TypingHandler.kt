/*
 * Forwards every change to the typed text to the fragment as a Typing event.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent

private class TypingHandler(private val fragment: ChatFragmentInternal) : (String) -> Unit {
    override fun invoke(text: String) = fragment.dispatchUiEvent(UIEvent.Typing(text))
}
