/*
 * Shows or hides progressView from a flag, and does nothing while the binding is null.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.extensions.setVisible

internal class ProgressVisibilityHandler(
    private val receiver: ChatFragmentInternal,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean): Unit = with(receiver) {
        binding?.progressView?.setVisible(isVisible)
    }
}
