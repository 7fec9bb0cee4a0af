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
        // With no stored local state, the request still goes out with a bare Bearer prefix.
        val localState = authRepository.getLocalState() ?: ""
        val bearer = "Bearer $localState"
        authRepository.sendCode(bearer, agreed)
    }
}
