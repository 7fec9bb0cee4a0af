/*
 * Opens the fragment's attachment picker from a coroutine bound to the fragment's lifecycle scope.
 */
package ru.cylevik.chat.presentation.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class ShowAddAttachmentPickerAction(private val fragment: ChatFragmentInternal) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.showAddAttachmentPicker()
        }
    }
}
