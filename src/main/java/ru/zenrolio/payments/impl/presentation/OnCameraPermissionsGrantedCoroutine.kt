package ru.zenrolio.payments.impl.presentation

import kotlinx.coroutines.withContext

internal suspend fun PaymentsViewModel.onCameraPermissionsGrantedCoroutine() {
    // Any Throwable from reporting or the overdue check ends in the failure report below, on the
    // main dispatcher (it sets the banner's LiveData).
    try {
        // Reported before the overdue check, so it is sent even if that check throws.
        metricsWrapperProvider.sendEvent(resourcesProvider.getString(2132017925))
        if (interactor.isOverdueEnabled()) {
            // The event carries the interactor's result as a "true"/"false" parameter
            metricsWrapperProvider.sendEventWithParams(
                resourcesProvider.getString(2132017870),
                mapOf(resourcesProvider.getString(2132017890) to "true"),
                false
            )
            // The notification runs on io only after the event is reported.
            withContext(dispatchers.ioDispatcher) { showBlockedResultScreen() }
        } else {
            metricsWrapperProvider.sendEventWithParams(
                resourcesProvider.getString(2132017870),
                mapOf(resourcesProvider.getString(2132017890) to "false"),
                false
            )
            withContext(dispatchers.ioDispatcher) { resetScheduleAndOpenScan() }
        }
    } catch (throwable: Throwable) {
        withContext(dispatchers.mainDispatcher) { reportPermissionsError(throwable) }
    }
}
