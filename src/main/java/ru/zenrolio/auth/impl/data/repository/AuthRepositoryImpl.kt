package ru.zenrolio.auth.impl.data.repository

import ru.zenrolio.auth.impl.data.local.AuthLocalStorage
import ru.zenrolio.auth.impl.data.mapper.AgreementResultDtoToModelMapper
import ru.zenrolio.auth.impl.data.mapper.AuthResultDtoToModelMapper
import ru.zenrolio.auth.impl.data.remote.AuthRemoteStorage
import ru.zenrolio.auth.impl.domain.model.AgreementResultModel
import ru.zenrolio.auth.impl.domain.model.AuthResultModel
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.network.core.NetworkError

/**
 * Forwards network calls to AuthRemoteStorage and maps DTOs to domain models; tokens, phone,
 * biometry flag and scoring status stay in AuthLocalStorage.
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

    override suspend fun sendCode(phone: String, code: String) {
        remoteStorage.sendCode(phone, code)
    }

    @Throws(NetworkError::class)
    override suspend fun authPinBio(phone: String, pin: String): AuthResultModel {
        // The pin is forwarded as the remote call's code argument.
        val dto = remoteStorage.authPinBio(phone, pin)
        return authResultMapper.transform(dto)
    }

    @Throws(NetworkError::class)
    override suspend fun loginWithPinBio(phone: String, pin: String): AuthResultModel {
        val dto = remoteStorage.loginWithPinBio(phone, pin)
        return authResultMapper.transform(dto)
    }

    override suspend fun sendAgreement(slug: String, isAccepted: Boolean) {
        remoteStorage.sendAgreement(slug, isAccepted)
    }

    @Throws(NetworkError::class)
    override suspend fun setPin(pin: String, isBiometryEnabled: Boolean) {
        remoteStorage.setPin(pin, isBiometryEnabled)
    }

    override suspend fun getAuthState() {
        remoteStorage.getAuthState()
    }

    override suspend fun getUserInfo() {
        remoteStorage.getUserInfo()
    }

    override suspend fun logout(isHard: Boolean) {
        // A failed remote logout is ignored; local data is cleared in every case
        try {
            // A hard logout skips the server and only clears local state.
            if (!isHard) {
                remoteStorage.logout()
            }
        } catch (e: Exception) {
        } finally {
            localStorage.clearTokens()
            // This is the flag setBiometricEnabled writes, so biometry is off after any logout.
            localStorage.saveFlag(false)
        }
    }

    override suspend fun setBiometricEnabled(enabled: Boolean) {
        // Local only; the server value is set through setPin.
        localStorage.saveFlag(enabled)
    }

    override suspend fun saveToken(token: String) {
        localStorage.saveAuthToken(token)
    }

    override suspend fun saveLogin(login: String) {
        localStorage.savePhone(login)
    }

    override suspend fun getAuthToken(): String? {
        return localStorage.getAuthToken()
    }

    override suspend fun getRefreshAuthToken(): String? {
        return localStorage.getRefreshAuthToken()
    }

    override suspend fun clearAll() {
        // Unlike logout, no server call is made here.
        localStorage.clearAll()
    }

    override suspend fun getPhone(): String? {
        return localStorage.getPhone()
    }

    override suspend fun getUserMetricaId(): String? {
        return localStorage.getUserMetricaId()
    }

    override suspend fun saveScoringStatus(status: ScoringStatus) {
        localStorage.saveScoringStatus(status)
    }
}
