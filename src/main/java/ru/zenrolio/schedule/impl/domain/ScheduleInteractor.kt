package ru.zenrolio.schedule.impl.domain

import ru.zenrolio.scan.api.CheckPaymentModel
import ru.zenrolio.scan.api.ScanProvider
import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel

/**
 * scanProvider and the repository are public so callers can reach them.
 */
internal class ScheduleInteractor(
    val scheduleRepository: ScheduleRepository,
    val scanProvider: ScanProvider,
) {

    /**
     * Asks the QR's payment id anew, then checks the payment with it; an empty [sum] takes the
     * QR's own sum.
     */
    suspend fun getPaymentIdFromQrCodeLink(qrLink: String, sum: String, isSubscription: Boolean): CheckPaymentModel {
        val qrSum = scanProvider.fetchQrSum(qrLink)
        val amount: Number = sum.toLongOrNull() ?: qrSum.sum ?: 0
        return scanProvider.checkPayment(qrLink = qrLink, sum = amount, clientTransactionId = qrSum.paymentId)
    }

    suspend fun checkPaymentStatus(paymentId: String): CheckPaymentStatusModel =
        scheduleRepository.checkPaymentStatus(paymentId)
}
