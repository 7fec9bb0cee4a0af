/*
 * Implements the public ScanProvider by forwarding each call straight to ScanRepository, so
 * results and exceptions reach the caller unchanged.
 */
package ru.zenrolio.scan.impl.domain

import ru.zenrolio.scan.api.CheckPaymentModel
import ru.zenrolio.scan.api.OverdueModel
import ru.zenrolio.scan.api.QrSumModel
import ru.zenrolio.scan.api.ScanProvider

internal class ScanProviderImpl(
    private val scanRepository: ScanRepository
) : ScanProvider {

    /**
     * Returns what the repository returns, with no retry or mapping.
     */
    override suspend fun checkPayment(
        qrLink: String,
        sum: Number,
        clientTransactionId: String
    ): CheckPaymentModel {
        // The public clientTransactionId is passed on as the repository's paymentId, and the sum
        // goes through as any Number without conversion.
        return scanRepository.checkPayment(qrLink = qrLink, sum = sum, paymentId = clientTransactionId)
    }

    override suspend fun fetchQrSum(qrLink: String): QrSumModel {
        return scanRepository.getQrSum(qrLink)
    }

    override suspend fun fetchOverdue(): OverdueModel {
        return scanRepository.isOverdue()
    }

}
