/*
 * Collects the four SearchData values from the ViewModel, taking messageCount out of
 * isHistoryLoaded. The arguments are positional, so their order must match SearchData's
 * constructor.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.presentation.model.SearchData

internal object SearchDataMapper : (ViewModel) -> SearchData {
    override fun invoke(vm: ViewModel): SearchData {
        return SearchData(
            vm.actionsEnabled,
            vm.isSearchEnabled,
            vm.isHistoryLoaded.messageCount,
            vm.isBlockBannerShowing
        )
    }
}
