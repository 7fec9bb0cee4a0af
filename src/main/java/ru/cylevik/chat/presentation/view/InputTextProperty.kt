/*
 * Reads the current input text out of the ViewModel state.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

internal object InputTextProperty : (ViewModel) -> String {
    override fun invoke(vm: ViewModel): String =
        vm.inputText
}
