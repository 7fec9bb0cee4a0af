/*
 * Decides authorization: a null or empty stored phone means not authorized; otherwise the
 * repository's saved-session flag is the answer.
 */
package ru.zenrolio.auth.impl.domain.main

import ru.zenrolio.auth.impl.data.repository.AuthRepository

/**
 * Интерактор проверки авторизации.
 */
class AuthMainInteractor(
    private val repository: AuthRepository,
) {
    suspend fun isAuthorized(): Boolean {
        val phone = repository.getPhone()
        return if (phone.isNullOrEmpty()) {
            false
        } else {
            repository.getSavedSession()
        }
    }
}
