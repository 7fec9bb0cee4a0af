/*
 * Pairs the chat rows with the progress flag from the ViewModel, so both arrive together as one
 * value.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.presentation.model.rows.ChatRow

internal object MessagesProgressMapper : (ViewModel) -> Pair<List<ChatRow>, Boolean> {
    override fun invoke(vm: ViewModel): Pair<List<ChatRow>, Boolean> {
        return Pair(vm.messages, vm.progress)
    }
}
