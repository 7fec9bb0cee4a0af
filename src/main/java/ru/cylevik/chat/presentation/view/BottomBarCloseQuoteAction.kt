package ru.cylevik.chat.presentation.view

import android.view.View
import ru.cylevik.chat.domain.feature.UIEvent

class BottomBarCloseQuoteAction(
    private val fragment: ChatFragmentInternal
) : () -> Unit {
    override fun invoke() {
        // Fails fast if the horizontal adapter has not been initialized yet
        fragment.horizontalAdapter
        fragment.binding?.horizontalList?.visibility = View.GONE
        // Runs after hiding the quote row so the bottom bar is recomputed from the hidden state.
        fragment.updateBottomBarVisibility()
        fragment.dispatchUiEvent(UIEvent.CloseQuoteClicked)
    }
}
