/*
 * Ends the loading state, then passes the captured error to the view model's error handling.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.mvvm.core.sendEvent

internal class LoadDataErrorHandler(
    private val model: ScheduleViewModel,
    private val error: Throwable,
) {

    suspend operator fun invoke() {
        model.loadingState.sendEvent(false)
        model.handleError(error)
    }
}
