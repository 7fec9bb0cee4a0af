package ru.zenrolio.auth.api

import ru.zenrolio.auth.impl.domain.model.UserModel

/**
 * Session operations for the host; every member suspends, so call them from a coroutine.
 */
interface AuthProvider {

    suspend fun setSessionUpdating(isUpdating: Boolean)

    suspend fun getCurrentUser() : UserModel?

    suspend fun refreshSession()

    suspend fun signOut()

}
