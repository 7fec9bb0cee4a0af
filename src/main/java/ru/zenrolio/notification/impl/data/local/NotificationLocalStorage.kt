package ru.zenrolio.notification.impl.data.local

internal interface NotificationLocalStorage {

    /**
     * Null is a third result besides true and false, and callers must handle it.
     */
    suspend fun getSubscriptionStatus(): Boolean?

    suspend fun saveToken(token: String)

    suspend fun readToken(id: String): String?

    suspend fun clear()

    suspend fun saveSubscriptionStatus(isEnabled: Boolean)

    suspend fun loadSettings()

    suspend fun clearCache()
}
