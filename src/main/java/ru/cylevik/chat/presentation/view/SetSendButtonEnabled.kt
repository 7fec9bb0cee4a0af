/*
 * Sets whether the send button is enabled; does nothing while binding is null.
 */
package ru.cylevik.chat.presentation.view

internal fun ChatFragmentInternal.setSendButtonEnabled(isEnabled: Boolean) {
    binding?.messageBar?.isSendButtonEnabled = isEnabled
}
