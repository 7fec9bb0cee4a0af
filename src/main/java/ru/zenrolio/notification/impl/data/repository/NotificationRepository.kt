/*
 * Contract for the notification repository, which works with a service token, a device uid and a
 * locally cached subscription status. Only the two status checks return a value, and every other
 * method returns Unit. The effects of those other methods can be seen only through later calls.
 */
package ru.zenrolio.notification.impl.data.repository

import ru.zenrolio.notification.api.CheckNotificationSubscriptionStatusModel

interface NotificationRepository {
    suspend fun getDeviceUid()

    suspend fun getSubscriptionStatus(serviceToken: String)

    suspend fun readToken(serviceToken: String)

    suspend fun subscribePushNotifications(serviceToken: String, updateCache: Boolean, isEnabled: Boolean)

    suspend fun checkLocalNotificationSubscriptionStatus(): CheckNotificationSubscriptionStatusModel

    /**
     * Without a stored device uid only the locally cached status is returned.
     */
    suspend fun checkNotificationSubscriptionStatus(serviceToken: String): CheckNotificationSubscriptionStatusModel

    suspend fun registerDevice(serviceToken: String)
}
