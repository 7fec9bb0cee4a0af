/*
 * Checks a payment for a scanned QR link and its sum model, then fills data, total amount and
 * caption from the result, sending no metric event. A failure clears the loading flag and shows
 * the error on the main dispatcher.
 */
package ru.zenrolio.schedule.impl.presentation.view

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.scan.api.QrSumModel

internal suspend fun ScheduleViewModel.onLoadFullWayRequest(
    qrLink: String,
    qrSumModel: QrSumModel
) {
    runCatching {
        // The sum prefers the QR model, then the screen arguments, then 0; a null QR sum with an
        // argument sum of 500 sends 500.
        interactor.scanProvider.checkPayment(
            qrLink = qrLink,
            sum = qrSumModel.sum ?: scheduleArgs?.sum ?: 0,
            clientTransactionId = qrSumModel.paymentId
        )
    }.onSuccess { model ->
        with(model) {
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
