/*
 * Selects isHistoryLoaded together with isLoadHistoryForSearch from the ViewModel, so a consumer
 * receives both as one Pair.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.presentation.model.HistoryLoadedData

internal object HistoryPairSelector : (ViewModel) -> Pair<HistoryLoadedData, Boolean> {
    override fun invoke(vm: ViewModel): Pair<HistoryLoadedData, Boolean> =
        Pair(vm.isHistoryLoaded, vm.isLoadHistoryForSearch)
}
