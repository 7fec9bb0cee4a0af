/*
 * Reads whether the send button is enabled from the ViewModel state.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

internal object IsSendButtonEnabledProperty : (ViewModel) -> Boolean {
    override fun invoke(vm: ViewModel): Boolean =
        vm.isSendButtonEnabled
}
