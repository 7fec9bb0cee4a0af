/*
 * Declares the Retrofit endpoints for paying, checking payment status, loading the social
 * engineering feature, and requesting and checking its OTP. Every call is a suspend function, so
 * Retrofit runs it without blocking, and a non-2xx response surfaces as a thrown HttpException
 * rather than as a null result.
 */
package ru.zenrolio.schedule.impl.data.retrofit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.zenrolio.schedule.impl.data.retrofit.model.CheckPaymentStatusDto
import ru.zenrolio.schedule.impl.data.retrofit.model.CheckSocialEngineeringOtpBody
import ru.zenrolio.schedule.impl.data.retrofit.model.MakePaymentRequestBody
import ru.zenrolio.schedule.impl.data.retrofit.model.PaymentResultDto
import ru.zenrolio.schedule.impl.data.retrofit.model.RequestSocialEngineeringOtpBody
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringDto
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringOtpCountdownDto

/**
 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path segment the base URL carries.
 */
interface ScheduleApi {
    @POST("/api/mobile/v2/payments/pay")
    suspend fun makePayment(@Body body: MakePaymentRequestBody): PaymentResultDto?

    @GET("/api/mobile/v1/payments/status")
    suspend fun getPaymentStatus(@Query("payment_id") paymentId: String): CheckPaymentStatusDto?

    @GET("/api/mobile/v1/features/social_engineering")
    suspend fun getSocialEngineering(): SocialEngineeringDto?

    @POST("/api/mobile/v1/payments/social-engineering-bottomsheet/otp")
    suspend fun requestSocialEngineeringOtp(@Body body: RequestSocialEngineeringOtpBody): SocialEngineeringOtpCountdownDto?

    @POST("/api/mobile/v1/payments/social-engineering-bottomsheet/otp/check")
    suspend fun checkSocialEngineeringOtp(@Body body: CheckSocialEngineeringOtpBody)

    companion object
}
