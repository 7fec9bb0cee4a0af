package ru.zenrolio.auth.impl.data.repository

import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto
import ru.zenrolio.auth.impl.domain.model.AgreementResultModel
import ru.zenrolio.auth.impl.domain.model.AuthResultModel
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.network.core.NetworkError

interface AuthRepository {

    suspend fun getAgreement(slug: String): AgreementResultModel
    /**
     * Sends the offer agreement with the given bearer header.
     */
    suspend fun sendCode(authToken: String, agreement: Boolean)
    /**
     * Requests the OTP for the phone with the given bearer header.
     */
    suspend fun setPin(authToken: String, phone: String): OtpResponseDto
    @Throws(NetworkError::class)
    suspend fun authOtp(code: String, agreement: Boolean)
    suspend fun resendOtp(): OtpResponseDto
    /**
     * Opens a new session; the answer holds its token.
     */
    suspend fun getUserInfo(): TokenDto
    /**
     * Registration: sets the PIN and, when given, the biometric key.
     */
    @Throws(NetworkError::class)
    suspend fun authByPinAndBio(pin: String?, bioKey: String?): AuthResultModel
    /**
     * Login with the PIN or the biometric key.
     */
    @Throws(NetworkError::class)
    suspend fun loginWithPinBio(pin: String?, bioKey: String?): AuthResultModel
    /**
     * When isHard is true the server is not called; local tokens and the authorized flag are cleared
     * either way.
     */
    suspend fun logout(isHard: Boolean)
    suspend fun clearSession(isHard: Boolean)
    /**
     * Drops the per-session scoring data (skip reason, metric flag).
     */
    suspend fun clearLocalData()

    suspend fun saveToken(token: String)
    suspend fun saveLogin(login: String) // phone
    /**
     * The saved session token.
     */
    suspend fun getAuthToken(): String?
    /**
     * Whether registration finished with an authorized result.
     */
    suspend fun getSavedSession(): Boolean
    suspend fun saveAuthorized(authorized: Boolean)
    /**
     * Reads the value saved by saveLogin.
     */
    suspend fun getPhone(): String?
    suspend fun getPushToken(): String?

    suspend fun saveScoringStatus(status: ScoringStatus)
    suspend fun getScoringSkipStatus(): String?
    suspend fun getScoringSkipReason(): String?
}
