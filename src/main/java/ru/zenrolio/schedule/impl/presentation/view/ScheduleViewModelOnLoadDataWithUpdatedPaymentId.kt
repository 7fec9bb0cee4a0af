/*
 * Checks a payment built from the screen arguments and reports the result as one metric event. It
 * then fills the view model's data, total amount and caption from the checked model. On failure,
 * the error goes to the QR error handler, and the loading flag is cleared and the error shown on
 * the main dispatcher. Missing arguments fall back to an empty id, an empty link and a sum of 0.
 */
package ru.zenrolio.schedule.impl.presentation.view

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent

internal suspend fun ScheduleViewModel.onLoadDataWithUpdatedPaymentId() {
    runCatching {
        interactor.scanProvider.checkPayment(
            clientTransactionId = scheduleArgs?.paymentId.orEmpty(),
            sum = scheduleArgs?.sum ?: 0,
            qrLink = scheduleArgs?.qrLink.orEmpty()
        )
    }.onSuccess { model ->
        with(model) {
            with(resourcesProvider) {
                // joinToString separates with ", " and a null value prints as "null", so schedules
                // with isActive true and null give "true, null", wrapped below as "[true, null]";
                // a null scheduleList gives "[null]".
                val subscriptionStatus = scheduleList?.joinToString { it.subscriptionModel?.isActive.toString() }
                val subscriptionName = scheduleList?.joinToString { it.subscriptionModel?.name.toString() }
                val event = getString(R.string.lp_schedule)
                val eventParams = mapOf(
                    getString(R.string.lp_total_amount) to amount.toString(),
                    getString(R.string.lp_payer) to (shopTitle ?: ""),
                    getString(R.string.lp_transaction_external_id) to tsp,
                    getString(R.string.lp_number_recipient) to (bankRecipient?.name ?: ""),
                    getString(R.string.lp_cardNumbers) to (scheduleList?.map { it.id }?.joinToString() ?: ""),
                    getString(R.string.lp_statuses) to "[$subscriptionStatus]",
                    getString(R.string.lp_softToken) to "[$subscriptionName]"
                )
                metricWrapperProvider.sendEventWithParams(
                    eventName = event,
                    params = eventParams,
                    flag = false
                )
            }
            createData(this)
            totalAmount = amount
            caption = paymentId
        }
    }.openPinCodeOnUnauthorized(navigationDelegate)
        .getOrElse { error ->
            qrErrorHandler.handleErrorSuspending(error)
            withContext(dispatchers.mainDispatcher) {
                loadingState.sendEvent(false)
                handleError(error)
            }
        }
}
