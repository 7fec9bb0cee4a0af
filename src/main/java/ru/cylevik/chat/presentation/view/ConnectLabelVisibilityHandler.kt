/*
 * Shows or hides connectLabelText and connectLabelIcon together from one flag, and does nothing
 * while the fragment's binding is null.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.extensions.setVisible

internal class ConnectLabelVisibilityHandler(
    private val receiver: ChatFragmentInternal,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean): Unit = with(receiver) {
        binding?.connectLabelText?.setVisible(isVisible)
        binding?.connectLabelIcon?.setVisible(isVisible)
    }
}
