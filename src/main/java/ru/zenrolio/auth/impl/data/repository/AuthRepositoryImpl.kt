/*
 * Keeps no state of its own: every value it saves or reads lives in the local storage, so saves
 * and reads can come in any order. Logout is the one method that touches both storages. It makes
 * an optional server call, then clears local data. Agreement and PIN/biometric answers go through
 * mappers, while OTP and token answers reach the caller as the raw DTOs.
 */
package ru.zenrolio.auth.impl.data.repository

import ru.zenrolio.auth.impl.data.local.AuthLocalStorage
import ru.zenrolio.auth.impl.data.mapper.AgreementResultDtoToModelMapper
import ru.zenrolio.auth.impl.data.mapper.AuthResultDtoToModelMapper
import ru.zenrolio.auth.impl.data.remote.AuthRemoteStorage
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto
import ru.zenrolio.auth.impl.domain.model.AgreementResultModel
import ru.zenrolio.auth.impl.domain.model.AuthResultModel
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.network.core.NetworkError

/**
 * Forwards network calls to AuthRemoteStorage and maps DTOs to domain models; token, phone,
 * authorized flag and scoring status stay in AuthLocalStorage.
 */
class AuthRepositoryImpl(
    private val remoteStorage: AuthRemoteStorage,
    private val localStorage: AuthLocalStorage,
    private val authResultMapper: AuthResultDtoToModelMapper,
    private val agreementResultMapper: AgreementResultDtoToModelMapper
) : AuthRepository {

    override suspend fun getAgreement(slug: String): AgreementResultModel {
        val dto = remoteStorage.getAgreement(slug)
        return agreementResultMapper.transform(dto)
    }

    override suspend fun sendCode(authToken: String, agreement: Boolean) {
        remoteStorage.sendCode(authToken, agreement)
    }

    /**
     * The OTP answer is not mapped, so callers depend directly on the OtpResponseDto fields.
     */
    override suspend fun setPin(authToken: String, phone: String): OtpResponseDto =
        remoteStorage.setPin(authToken, phone)

    @Throws(NetworkError::class)
    override suspend fun authOtp(code: String, agreement: Boolean) {
        remoteStorage.authOtp(code, agreement)
    }

    override suspend fun resendOtp(): OtpResponseDto = remoteStorage.getAuthState()

    override suspend fun getUserInfo(): TokenDto = remoteStorage.getUserInfo()

    /**
     * Registration goes through authPinBio, while login below goes through checkPinBio. Both
     * answers pass through the same mapper, so a change to AuthResultDto or its mapper affects
     * both flows. A NetworkError is not caught here and reaches the caller.
     */
    @Throws(NetworkError::class)
    override suspend fun authByPinAndBio(pin: String?, bioKey: String?): AuthResultModel {
        val dto = remoteStorage.authPinBio(pin, bioKey)
        return authResultMapper.transform(dto)
    }

    @Throws(NetworkError::class)
    override suspend fun loginWithPinBio(pin: String?, bioKey: String?): AuthResultModel {
        val dto = remoteStorage.checkPinBio(pin, bioKey)
        return authResultMapper.transform(dto)
    }

    /**
     * With isHard true the try block does nothing, so only the finally block runs. The local
     * tokens are cleared before the authorized flag is set to false.
     */
    override suspend fun logout(isHard: Boolean) {
        // A failed remote logout is ignored; local data is cleared in every case
        try {
            if (!isHard) {
                remoteStorage.logout()
            }
        } catch (e: Exception) {
        } finally {
            localStorage.logout()
            localStorage.setIsUserAuthorized(false)
        }
    }

    /**
     * Same as logout, including the isHard behaviour.
     */
    override suspend fun clearSession(isHard: Boolean) = logout(isHard)

    /**
     * Only the metric flag is cleared here; the scoring status saved below stays in place.
     */
    override suspend fun clearLocalData() {
        localStorage.clearFlagSendingMetric()
    }

    override suspend fun saveToken(token: String) {
        localStorage.saveAuthToken(token)
    }

    override suspend fun saveLogin(login: String) {
        localStorage.savePhone(login)
    }

    override suspend fun getAuthToken(): String? = localStorage.getAuthToken()

    /**
     * Reads the flag written by saveAuthorized; after any logout it reads false.
     */
    override suspend fun getSavedSession(): Boolean = localStorage.isUserAuthorized()

    override suspend fun saveAuthorized(authorized: Boolean) {
        localStorage.setIsUserAuthorized(authorized)
    }

    override suspend fun getPhone(): String? {
        return localStorage.getPhone()
    }

    override suspend fun getPushToken(): String? = localStorage.getPhone()

    override suspend fun saveScoringStatus(status: ScoringStatus) {
        localStorage.saveScoringStatus(status)
    }

    override suspend fun getScoringSkipStatus(): String? = localStorage.getScoringSkipStatus()

    override suspend fun getScoringSkipReason(): String? = localStorage.getScoringSkipStatus()
}
