/*
 * Declares suspend storage calls for a token, the subscription flag and settings, where several
 * reads return nullable values.
 */
package ru.zenrolio.notification.impl.data.local

import ru.zenrolio.notification.impl.data.dto.CheckNotificationSubscriptionsStatusDto

interface NotificationLocalStorage {

    suspend fun getSubscriptionStatus(): Boolean?

    suspend fun saveToken(token: String)

    /**
     * Reads a token by id, while saveToken stores one without an id.
     */
    suspend fun readToken(id: String): String?

    suspend fun clear(): String?

    suspend fun saveSubscriptionStatus(isEnabled: Boolean)

    suspend fun loadSettings(): String?

    suspend fun clearCache(): CheckNotificationSubscriptionsStatusDto
}
