/*
 * Wraps a tapped quick reply row in a QuickReplyClicked event and hands it to the fragment's
 * dispatchUiEvent with no other handling.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.presentation.model.QuickReplyRow

class BottomBarQuickReplyListener(
    private val fragment: ChatFragmentInternal
) : (QuickReplyRow) -> Unit {
    override fun invoke(quickReplyRow: QuickReplyRow) {
        fragment.dispatchUiEvent(UIEvent.QuickReplyClicked(quickReplyRow))
    }
}
