/*
 * Declares the Retrofit endpoints of the auth flow: agreement text, requesting and resending a
 * one-time code by phone, accepting the agreement, checking the code, creating a session, PIN or
 * biometric auth, and logout. Each method suspends for one HTTP call. The request body classes
 * hold private fields that Gson writes under the annotated JSON keys.
 */
package ru.zenrolio.auth.impl.data.retrofit

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zenrolio.auth.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.AuthResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.data.retrofit.model.PinBioRequest
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto

interface AuthApi {

    /**
     * The private fields are never read in Kotlin; they exist only to be serialized into the
     * request JSON.
     */
    class AuthAgreementRequestBody(
        @SerializedName("agreement") private val agreement: Boolean
    )

    class CheckOtpRequestBody(
        @SerializedName("code") private val code: String,
        @SerializedName("agreement") private val agreement: Boolean
    )

    class OtpRequestBody(
        @SerializedName("phone") private val phone: String
    )

    /**
     * The slug is placed into the URL path, so each agreement is fetched from its own address.
     */
    @GET("/api/mobile/v1/agreement/{slug}")
    suspend fun fetchAgreement(
        @Path("slug") slug: String
    ): AgreementResultDto

    /**
     * Only this call and acceptAgreement take an Authorization header argument, and the caller
     * passes the full header value.
     */
    @POST("/api/mobile/v1/auth/lightreg/phone")
    suspend fun requestOtp(
        @Header("Authorization") authToken: String,
        @Body body: OtpRequestBody
    ): OtpResponseDto

    @POST("/api/mobile/v1/auth/lightreg/agreement")
    suspend fun acceptAgreement(
        @Header("Authorization") authToken: String,
        @Body agreement: AuthAgreementRequestBody
    )

    @POST("/api/mobile/v1/auth/lightreg/pinbio")
    suspend fun authPinBio(
        @Body pinBioRequest: PinBioRequest
    ):AuthResultDto

    @POST("/api/mobile/v1/auth/pinbio/pinbio")
    suspend fun checkPinBio(
        @Body pinBioRequest: PinBioRequest
    ): AuthResultDto

    @POST("/api/mobile/v1/auth/lightreg/otpresend")
    suspend fun resendOtp(): OtpResponseDto

    /**
     * Returns nothing. With Retrofit, a non-success status surfaces as a thrown exception, so
     * returning normally means the call succeeded.
     */
    @POST("/api/mobile/v1/auth/lightreg/otp")
    suspend fun checkOtp(
        @Body body: CheckOtpRequestBody
    )

    @POST("/api/mobile/v1/auth/lightreg/session")
    suspend fun createSession(): TokenDto

    @POST("/api/mobile/v1/auth/logout")
    suspend fun logout()

    companion object

}
