/*
 * Implementation of the remote storage that performs no I/O. Update and registration return at
 * once, and the status check gives a fixed answer.
 */
package ru.zenrolio.notification.impl.data.remote

import ru.zenrolio.notification.impl.data.dto.CheckNotificationSubscriptionsStatusDto

class NotificationRemoteStorageMockImpl() : NotificationRemoteStorage {
    override suspend fun updateSubscription(
        phone: String,
        deviceUid: String,
        setEnabled: Boolean
    ) {
        return
    }

    override suspend fun registerDevice(
        phone: String,
        deviceUid: String,
        deviceAddress: String
    ) {
        return
    }

    override suspend fun checkSubscriptionStatus(
        phone: String,
        deviceUid: String
    ): CheckNotificationSubscriptionsStatusDto {
        // Every call reports the subscription as enabled for any phone or device. A value sent
        // through updateSubscription is therefore never reflected here.
        return CheckNotificationSubscriptionsStatusDto(
            isEnabled = true
        )
    }
}
