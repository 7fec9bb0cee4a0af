/*
 * Contract for the remote notification side. It takes plain strings and a flag so callers never
 * build request bodies, and both a network implementation and a fixed-reply implementation fulfil
 * it.
 */
package ru.zenrolio.notification.impl.data.remote

import ru.zenrolio.notification.impl.data.dto.CheckNotificationSubscriptionsStatusDto

interface NotificationRemoteStorage {
    suspend fun updateSubscription(phone: String, deviceUid: String, setEnabled: Boolean)

    suspend fun registerDevice(phone: String, deviceUid: String, deviceAddress: String)

    suspend fun checkSubscriptionStatus(phone: String, deviceUid: String): CheckNotificationSubscriptionsStatusDto
}
