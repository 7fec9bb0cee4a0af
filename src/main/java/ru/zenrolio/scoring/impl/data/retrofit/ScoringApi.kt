/*
 * Declares the Retrofit endpoints for scoring: the status check, Mobile ID one-time codes, sending
 * the scoring request, advantages, the digital URL and code, and card binding. Every call is a
 * suspend function, so a failed HTTP status surfaces as a thrown exception rather than a returned
 * value. Calls with no declared return type can only succeed or throw, and their response body is
 * not read. The bind-card pair shares one path: POST starts a binding and GET reads its status.
 */
package ru.zenrolio.scoring.impl.data.retrofit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardSendRequestBody
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardStatusResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardUrlResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringAdvantagesDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringCodeRequestBody
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringGovServiceRequest
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringLoginGovServiceDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringSendResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringStatusDto
import ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id.MobileIdCheckOtpRequestBody
import ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id.MobileIdOtpResponseDto

interface ScoringApi {

    @GET("/api/mobile/v2/scoring/digital/info")
    suspend fun getDigitalInfo()

    @GET("/api/mobile/v2/scoring/check")
    suspend fun getScoringStatus(): ScoringStatusDto

    @POST("/api/mobile/v1/scoring/mobile-id/otp")
    suspend fun requestMobileIdOtp(): MobileIdOtpResponseDto

    @POST("/api/mobile/v1/scoring/mobile-id/otp/check")
    suspend fun checkMobileIdOtp(@Body body: MobileIdCheckOtpRequestBody)

    @POST("/api/mobile/v2/scoring/send")
    suspend fun sendScoring(@Body body: BindCardSendRequestBody): ScoringSendResponseDto

    @GET("/api/mobile/v1/scoring/advantages")
    suspend fun getScoringAdvantages(): List<ScoringAdvantagesDto>

    @POST("/api/mobile/v1/scoring/digital/url")
    suspend fun requestGovServiceLogin(
        @Body backUrlBody: ScoringGovServiceRequest
    ): ScoringLoginGovServiceDto

    @POST("/api/mobile/v1/scoring/digital/code")
    suspend fun sendDigitalCode(@Body codeRequestBody: ScoringCodeRequestBody)

    /**
     * Each header names a timeout with the value 120000. OkHttp does not act on such headers by
     * itself, so they matter only to client code that reads them.
     */
    @Headers(
        "CONNECT_TIMEOUT:120000",
        "READ_TIMEOUT:120000",
        "WRITE_TIMEOUT:120000"
    )
    @POST("/api/mobile/v1/bind-card")
    suspend fun bindCard(): BindCardUrlResponseDto

    /**
     * Uses the same timeout headers as the POST above, so reading the binding status gets the same
     * limits as starting it.
     */
    @Headers(
        "CONNECT_TIMEOUT:120000",
        "READ_TIMEOUT:120000",
        "WRITE_TIMEOUT:120000"
    )
    @GET("/api/mobile/v1/bind-card")
    suspend fun getBindCardStatus(): BindCardStatusResponseDto

    companion object
}
