/*
 * Retrofit service for the three payment endpoints, with bodies and responses converted by
 * whatever converter the Retrofit instance is built with.
 */
package ru.zenrolio.scan.impl.data.retrofit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.zenrolio.scan.impl.data.retrofit.model.CheckPaymentDto
import ru.zenrolio.scan.impl.data.retrofit.model.CheckPaymentRequestBody
import ru.zenrolio.scan.impl.data.retrofit.model.OverdueDto
import ru.zenrolio.scan.impl.data.retrofit.model.QrSumDto
import ru.zenrolio.scan.impl.data.retrofit.model.QrSumRequestBody

interface ScanApi {
    @POST("api/mobile/v2/payments/qr-sum")
    suspend fun postQrSum(@Body body: QrSumRequestBody): QrSumDto

    /**
     * Unlike the other two paths, this one starts with a slash, so Retrofit resolves it from the
     * host root instead of appending it to the base URL's path.
     */
    @GET("/api/mobile/v1/payments/overdue")
    suspend fun getOverdue(): OverdueDto

    @POST("api/mobile/v2/payments/check")
    suspend fun postCheckPayment(@Body body: CheckPaymentRequestBody): CheckPaymentDto

    companion object
}
