package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.mvvm.core.sendEvent

/**
 * Raises the loading state; the load paths send false once data is loaded.
 */
internal class ShowLoadingAction(
    private val viewModel: ScheduleViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadingState.sendEvent(true)
    }
}
