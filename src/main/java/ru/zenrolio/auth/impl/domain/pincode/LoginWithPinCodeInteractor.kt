/*
 * Handles PIN or biometric login and logout through the repository. Login stores the fresh token
 * and clears local data before its request. Logout clears data only after chat mediation finishes.
 */
package ru.zenrolio.auth.impl.domain.pincode

import javax.inject.Inject
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.zenrolio.auth.impl.domain.model.AuthResultModel
import ru.zenrolio.chat.delegate.ChatMediatorDelegate
import ru.zenrolio.network.core.NetworkError
import ru.cylevik.auth.bio.api.AuthBioProvider

internal class LoginWithPinCodeInteractor @Inject constructor(
    private val chatMediatorDelegate: ChatMediatorDelegate,
    val authBioProvider: AuthBioProvider,
    val authRepository: AuthRepository
) {

    @Throws(NetworkError::class)
    suspend fun authByPinBio(pin: String?, login: String?): AuthResultModel {
        val token: String = authRepository.getUserInfo().token
        authRepository.saveToken(token)
        authRepository.clearLocalData()

        return authRepository.loginWithPinBio(pin, login)
    }

    suspend fun logout(){
        // This call suspends until mediation completes, so the clearing and the logout both wait
        // for it.
        chatMediatorDelegate.awaitMediation()
        authRepository.clearLocalData()
        authRepository.logout(true)
    }
}
