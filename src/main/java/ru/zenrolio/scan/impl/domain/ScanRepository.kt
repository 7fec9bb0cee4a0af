package ru.zenrolio.scan.impl.domain

import ru.zenrolio.scan.api.CheckPaymentModel
import ru.zenrolio.scan.api.OverdueModel
import ru.zenrolio.scan.api.QrSumModel

internal interface ScanRepository {

    /**
     * Failures are not caught; they reach the caller as exceptions.
     */
    suspend fun getQrSum(qrLink: String): QrSumModel

    suspend fun checkPayment(qrLink: String, sum: Number, paymentId: String): CheckPaymentModel

    suspend fun isOverdue(): OverdueModel

}
