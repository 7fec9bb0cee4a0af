package ru.zenrolio.auth.api

/**
 * Session operations for the host; every member suspends, so call them from a coroutine.
 */
interface AuthProvider {

    /**
     * Logs out: false also tells the server, true only clears the local session.
     */
    suspend fun logout(localOnly: Boolean)

    /**
     * The signed-in phone, or null.
     */
    suspend fun getCurrentUser() : String?

    /**
     * Whether a finished registration is saved.
     */
    suspend fun isRegistrationSaved(): Boolean

    /**
     * The session token for the Authorization header, or null.
     */
    suspend fun getAuthToken(): String?

}
