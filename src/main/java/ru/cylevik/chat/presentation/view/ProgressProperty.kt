/*
 * Reads the progress flag out of the ViewModel state.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

internal object ProgressProperty : (ViewModel) -> Boolean {
    override fun invoke(vm: ViewModel): Boolean =
        vm.progress
}
