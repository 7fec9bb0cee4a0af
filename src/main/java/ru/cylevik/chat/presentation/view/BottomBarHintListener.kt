/*
 * Forwards a tapped hint row to the fragment, wrapped in a QuickHintClicked event, through
 * dispatchUiEvent.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.presentation.model.HintRow

class BottomBarHintListener(
    private val fragment: ChatFragmentInternal
) : (HintRow) -> Unit {
    override fun invoke(hintRow: HintRow) {
        fragment.dispatchUiEvent(UIEvent.QuickHintClicked(hintRow))
    }
}
