package ru.zenrolio.auth.impl.data.remote

import ru.zenrolio.auth.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.AuthResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto
import ru.zenrolio.network.core.NetworkError

interface AuthRemoteStorage {

    suspend fun getAgreement(slug: String): AgreementResultDto
    /**
     * Requests the OTP for the phone; answers the code length and the resend countdown.
     */
    suspend fun setPin(authToken: String, phone: String): OtpResponseDto
    /**
     * Resends the OTP.
     */
    suspend fun getAuthState(): OtpResponseDto
    /**
     * Accepts (or not) the offer.
     */
    suspend fun sendCode(authToken: String, agreement: Boolean)
    @Throws(NetworkError::class)
    suspend fun authOtp(code: String, agreement: Boolean)
    /**
     * Opens a new session and answers its token.
     */
    suspend fun getUserInfo(): TokenDto
    @Throws(NetworkError::class)
    suspend fun authPinBio(pin: String?, token: String?): AuthResultDto
    @Throws(NetworkError::class)
    suspend fun checkPinBio(pin: String?, token: String?): AuthResultDto
    /**
     * Takes no hard flag; the repository decides whether to call it.
     */
    suspend fun logout()
}
