package ru.zenrolio.scan.api

interface ScanProvider {

    /**
     * Sends the QR link with the sum and payment id; the answer holds the split-payment variants.
     */
    suspend fun checkPayment(
        qrLink: String,
        sum: Number,
        clientTransactionId: String
    ): CheckPaymentModel

    suspend fun fetchQrSum(qrLink: String): QrSumModel

    suspend fun fetchOverdue(): OverdueModel
}
