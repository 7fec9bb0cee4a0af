package ru.zenrolio.auth.impl.data.remote

import ru.zenrolio.auth.impl.data.retrofit.model.AgreementResultDto
import ru.zenrolio.auth.impl.data.retrofit.model.AuthResultDto
import ru.zenrolio.network.core.NetworkError

interface AuthRemoteStorage {

    suspend fun getAgreement(slug: String): AgreementResultDto
    suspend fun sendCode(phone: String, code: String)
    @Throws(NetworkError::class)
    suspend fun authPinBio(phone: String, code: String): AuthResultDto
    @Throws(NetworkError::class)
    suspend fun loginWithPinBio(phone: String, pin: String): AuthResultDto
    suspend fun sendAgreement(slug: String, isAccepted: Boolean)
    @Throws(NetworkError::class)
    suspend fun setPin(pin: String, isBiometryEnabled: Boolean)
    suspend fun getAuthState()
    suspend fun getUserInfo()
    /**
     * Takes no hard flag; the repository decides whether to call it.
     */
    suspend fun logout()
}
