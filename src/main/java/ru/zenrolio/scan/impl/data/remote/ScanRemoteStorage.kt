/*
 * Declares the suspending remote calls of the scan feature: looking up a QR sum, checking a
 * payment, and reading the overdue flag.
 */
package ru.zenrolio.scan.impl.data.remote

import ru.zenrolio.scan.impl.data.retrofit.model.CheckPaymentDto
import ru.zenrolio.scan.impl.data.retrofit.model.OverdueDto
import ru.zenrolio.scan.impl.data.retrofit.model.QrSumDto

interface ScanRemoteStorage {
    suspend fun getQrSum(qrLink: String): QrSumDto
    suspend fun checkPayment(qrLink: String, sum: Number, paymentId: String): CheckPaymentDto
    suspend fun isOverdue(): OverdueDto
}
