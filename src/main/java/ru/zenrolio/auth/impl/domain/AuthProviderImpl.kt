/*
 * Implements AuthProvider by passing token, saved-session and phone lookups to the lazily resolved
 * AuthRepository, and runs logout in two ordered stages across session state, chat and biometric
 * data.
 */
package ru.zenrolio.auth.impl.domain

import kotlinx.coroutines.withContext
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.zenrolio.chat.delegate.ChatMediatorDelegate
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.navigation.core.SessionStateHolder
import ru.cylevik.auth.bio.api.AuthBioProvider

class AuthProviderImpl(
    private val authRepository: dagger.Lazy<AuthRepository>,
    private val chatMediatorDelegate: dagger.Lazy<ChatMediatorDelegate>,
    private val authBioProvider: dagger.Lazy<AuthBioProvider>,
    private val dispatchersContainer: DispatchersContainer,
) : AuthProvider {

    override suspend fun getAuthToken() = authRepository.get().getAuthToken()

    override suspend fun isRegistrationSaved() = authRepository.get().getSavedSession()

    override suspend fun logout(localOnly: Boolean) {
        // The session is marked inactive and chat mediation is awaited on the main dispatcher;
        // withContext suspends until this finishes, so repository logout starts only afterwards.
        withContext(dispatchersContainer.mainDispatcher) {
            SessionStateHolder.sessionActive = false
            chatMediatorDelegate.get().awaitMediation()
        }
        withContext(dispatchersContainer.ioDispatcher) {
            // Biometric data is cleared only after repository logout returns, so an exception here
            // skips the clear.
            authRepository.get().logout(localOnly)
            authBioProvider.get().clear()
        }
    }

    override suspend fun getCurrentUser() = authRepository.get().getPhone()
}
