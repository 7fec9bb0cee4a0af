package ru.zenrolio.payments.impl.presentation

import kotlinx.coroutines.withContext

internal suspend fun PaymentsViewModel.onCameraPermissionsGrantedCoroutine() {
    // Any Throwable from reporting or the overdue check ends in the failure report below, on the
    // io dispatcher.
    try {
        // Reported before the overdue check, so it is sent even if that check throws.
        metricsProvider.reportEvent(resourcesProvider.getString(2132017925), false)
        if (interactor.isOverdueEnabled()) {
            // The event carries the interactor's result as a "true"/"false" parameter
            metricsProvider.reportEventWithParams(
                resourcesProvider.getString(2132017870),
                mapOf(resourcesProvider.getString(2132017890) to "true"),
                false
            )
            // The notification runs on io only after the event is reported.
            withContext(dispatchers.io) { notifyOverdueEnabled() }
        } else {
            metricsProvider.reportEventWithParams(
                resourcesProvider.getString(2132017870),
                mapOf(resourcesProvider.getString(2132017890) to "false"),
                false
            )
            withContext(dispatchers.io) { notifyOverdueDisabled() }
        }
    } catch (throwable: Throwable) {
        withContext(dispatchers.io) { reportCameraPermissionsFailure(throwable) }
    }
}
