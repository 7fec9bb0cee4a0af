/*
 * Fulfils the remote storage contract by wrapping arguments into request bodies and delegating to
 * the Retrofit service, which returns the DTOs unchanged.
 */
package ru.zenrolio.scan.impl.data.retrofit

import ru.zenrolio.scan.impl.data.remote.ScanRemoteStorage
import ru.zenrolio.scan.impl.data.retrofit.model.CheckPaymentDto
import ru.zenrolio.scan.impl.data.retrofit.model.CheckPaymentRequestBody
import ru.zenrolio.scan.impl.data.retrofit.model.OverdueDto
import ru.zenrolio.scan.impl.data.retrofit.model.QrSumDto
import ru.zenrolio.scan.impl.data.retrofit.model.QrSumRequestBody

class ScanRemoteStorageImpl(private val api: ScanApi) : ScanRemoteStorage {

    override suspend fun getQrSum(qrLink: String): QrSumDto {
        return api.postQrSum(
            QrSumRequestBody(qrLink),
        )
    }

    /**
     * The body constructor mixes named and positional arguments; sum is passed positionally, which
     * compiles only because it stays in its declared second slot.
     */
    override suspend fun checkPayment(qrLink: String, sum: Number, paymentId: String): CheckPaymentDto {
        return api.postCheckPayment(
            CheckPaymentRequestBody(qrLink = qrLink, sum, paymentId = paymentId),
        )
    }

    override suspend fun isOverdue(): OverdueDto {
        return api.getOverdue()
    }


}
