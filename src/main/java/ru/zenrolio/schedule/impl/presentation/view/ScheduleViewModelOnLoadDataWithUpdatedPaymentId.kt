package ru.zenrolio.schedule.impl.presentation.view

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent

private suspend fun ScheduleViewModel.onLoadDataWithUpdatedPaymentId() {
    // Missing schedule args fall back to an empty payment id, an empty QR link and a zero sum
    // instead of failing here.
    runCatching {
        interactor.scanProvider.checkPayment(
            clientTransactionId = scheduleArgs?.paymentId.orEmpty(),
            sum = scheduleArgs?.sum ?: 0,
            qrLink = scheduleArgs?.qrLink.orEmpty()
        )
    }.onSuccess { model ->
        with(model) {
            with(resourcesProvider) {
                // With null history these strings are "null", so the metric records "[null]";
                // otherwise values are comma-joined, e.g. "[a, b]".
                val subscriptionStatus = history?.joinToString { it.status }
                val subscriptionName = history?.joinToString { it.name }
                val event = getString(R.string.lp_schedule)
                val eventParams = mapOf(
                    getString(R.string.lp_total_amount) to amount.toString(),
                    getString(R.string.lp_payer) to (payerName ?: ""),
                    getString(R.string.lp_transaction_external_id) to tsp,
                    getString(R.string.lp_number_recipient) to (recipient.name ?: ""),
                    getString(R.string.lp_cardNumbers) to (history?.map { it.id }?.joinToString() ?: ""),
                    getString(R.string.lp_statuses) to "[$subscriptionStatus]",
                    getString(R.string.lp_softToken) to "[$subscriptionName]"
                )
                metricWrapperProvider.sendMetric(
                    eventType = event,
                    parameters = eventParams
                )
            }
            createData(this)
            totalAmount = amount
            caption = paymentId
        }
    }.openPinCodeOnUnauthorized(navigationDelegate)
        .getOrElse { error ->
            qrErrorHandler.handleErrorSuspending(error)
            // The error handler runs in the caller's context; only the loading flag and error
            // display switch to the main dispatcher.
            withContext(dispatchers.main) {
                loadingState.sendEvent(false)
                error.handleError()
            }
        }
}
