/*
 * Makes the payment for a schedule item, checks the returned payment's status, and on failure
 * picks the follow-up by error type. Screen changes run on the main dispatcher.
 */
package ru.zenrolio.schedule.impl.presentation.view

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.network.core.MakePaymentError
import ru.zenrolio.network.core.OtpVerificationFailedError
import ru.zenrolio.network.core.PaymentExpiredError
import ru.zenrolio.schedule.api.ScheduleVariantArg

/**
 * Произвести первую часть покупки - сделать платеж и получить его [paymentId]
 */
internal suspend fun ScheduleViewModel.runPayFirstPart(scheduleItem: ScheduleVariantArg) {
    // runCatching turns any throw into a failed Result, so the code below handles it instead of it
    // escaping.
    val result = runCatching { interactor.scheduleRepository.makePayment(scheduleItem.scheduleId, caption) }
    result.openPinCodeOnUnauthorized(navigationDelegate)

    if (result.isSuccess) {
        // A success with a null paymentId ends without a status check.
        result.getOrThrow().paymentId?.let { paymentId -> checkPaymentStatus(paymentId) }
    }

    // A success has no exception, so the function returns here.
    val e = result.exceptionOrNull() ?: return
    when (e) {
        is MakePaymentError -> checkPaymentStatusFor308Error(caption)
        is OtpVerificationFailedError -> withContext(dispatchers.mainDispatcher) { e.openPaymentErrorScreen() }
        is PaymentExpiredError -> withContext(dispatchers.mainDispatcher) {
            openOrdersResultScreen()
            // False goes to loadingState only after the result screen is opened.
            loadingState.sendEvent(false)
        }
        else -> withContext(dispatchers.mainDispatcher) { e.openPaymentErrorScreen() }
    }
}
