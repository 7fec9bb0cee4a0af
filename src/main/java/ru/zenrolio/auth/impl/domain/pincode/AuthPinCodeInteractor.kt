package ru.zenrolio.auth.impl.domain.pincode

import javax.inject.Inject
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.cylevik.auth.bio.api.AuthBioProvider

class AuthPinCodeInteractor @Inject constructor(
    private val authBioProvider: AuthBioProvider,
    val authRepository: AuthRepository,
) {
    /**
     * Отправка согласия с правилами
     */
    suspend fun authAgreement(agreed: Boolean){
        // With no stored token, the request still goes out with a bare Bearer prefix.
        val authToken = authRepository.getAuthToken() ?: ""
        val bearer = "Bearer $authToken"
        authRepository.sendCode(bearer, agreed)
    }
}
