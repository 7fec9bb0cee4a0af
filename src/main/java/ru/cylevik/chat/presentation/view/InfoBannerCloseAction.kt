/*
 * Turns a close tap on the info banner into a CloseInfoBannerClicked event for the fragment.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.UIEvent

class InfoBannerCloseAction(
    private val fragment: ChatFragmentInternal
) : () -> Unit {
    override fun invoke() {
        fragment.dispatchUiEvent(UIEvent.CloseInfoBannerClicked)
    }
}
