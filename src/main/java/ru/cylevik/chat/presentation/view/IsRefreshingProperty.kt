/*
 * Reads the refreshing flag out of the ViewModel state.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

internal object IsRefreshingProperty : (ViewModel) -> Boolean {
    override fun invoke(vm: ViewModel): Boolean =
        vm.isRefreshing
}
