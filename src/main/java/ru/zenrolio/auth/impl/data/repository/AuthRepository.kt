package ru.zenrolio.auth.impl.data.repository

import ru.zenrolio.auth.impl.domain.model.AgreementResultModel
import ru.zenrolio.auth.impl.domain.model.AuthResultModel
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.network.core.NetworkError

interface AuthRepository {

    suspend fun getAgreement(slug: String): AgreementResultModel
    suspend fun sendCode(phone: String, code: String)
    @Throws(NetworkError::class)
    suspend fun authPinBio(phone: String, pin: String): AuthResultModel
    @Throws(NetworkError::class)
    suspend fun loginWithPinBio(phone: String, pin: String): AuthResultModel
    suspend fun sendAgreement(slug: String, isAccepted: Boolean)
    @Throws(NetworkError::class)
    suspend fun setPin(pin: String, isBiometryEnabled: Boolean)
    suspend fun getAuthState()
    suspend fun getUserInfo()
    /**
     * When isHard is true the server is not called; local tokens and the biometry flag are cleared
     * either way.
     */
    suspend fun logout(isHard: Boolean)
    /**
     * Only writes the local flag; the server gets its value through setPin.
     */
    suspend fun setBiometricEnabled(enabled: Boolean)

    suspend fun saveToken(token: String)
    suspend fun saveLogin(login: String) // phone
    suspend fun getAuthToken(): String?
    suspend fun getRefreshAuthToken(): String?
    suspend fun clearAll()
    /**
     * Reads the value saved by saveLogin.
     */
    suspend fun getPhone(): String?
    suspend fun getUserMetricaId(): String?

    suspend fun saveScoringStatus(status: ScoringStatus)
}
