/*
 * Checks whether the user has anything overdue, logs the result as a metric, and fetches the QR
 * sum for qrLink only when nothing is overdue, then hands it to onLoadFullWayRequest. Each fetch
 * result first goes through openPinCodeOnUnauthorized before its failure branch runs. A failed sum
 * fetch goes to showQrSumError on the main dispatcher. A failed overdue check clears loadingState
 * and goes to handleError.
 */
package ru.zenrolio.schedule.impl.presentation.view

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent

context(ScheduleViewModel)
internal suspend fun loadFullWayRequest(qrLink: String) {
    runCatching {
        interactor.scanProvider.fetchOverdue()
    }.onSuccess { res ->
        metricWrapperProvider.sendEventWithParams(
            eventName = resourcesProvider.getString(R.string.address_qr_overdue_metric_key),
            params = mapOf(
                resourcesProvider.getString(R.string.address_qr_result_metric_value) to res.toString()
            ),
            flag = false
        )
        // When isOverdue is true, this function does nothing further and leaves loadingState as it
        // is.
        if (!res.isOverdue) {
            withContext(dispatchers.ioDispatcher) {
                runCatching {
                    interactor.scanProvider.fetchQrSum(qrLink = qrLink)
                }.onSuccess { sum ->
                    withContext(dispatchers.ioDispatcher) {
                        onLoadFullWayRequest(
                            qrLink = qrLink,
                            qrSumModel = sum
                        )
                    }
                }.also {
                    // This runs on both success and failure, ahead of the sum-failure handling
                    // below.
                    it.openPinCodeOnUnauthorized(navigationDelegate)
                }.onFailure { e ->
                    withContext(dispatchers.mainDispatcher) {
                        showQrSumError(e)
                    }
                }
            }
        }
    }.also {
        it.openPinCodeOnUnauthorized(navigationDelegate)
    }.onFailure { e ->
        withContext(dispatchers.mainDispatcher) {
            // Only this outer failure path clears loading here; the sum-failure path leaves that
            // to showQrSumError.
            loadingState.sendEvent(false)
            handleError(e)
        }
    }
}
