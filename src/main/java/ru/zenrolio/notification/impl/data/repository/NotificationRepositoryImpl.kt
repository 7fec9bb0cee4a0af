/*
 * Links push-notification subscription state between local storage and a remote service. A value
 * from loadSettings serves as the device id, and each remote call passes serviceToken as phone.
 * Remote results are written back to local storage through saveSubscriptionStatus, and DTOs are
 * turned into models by the mapper. During registration, if the clearCache DTO is enabled,
 * subscribePushNotifications is called afterwards.
 */
package ru.zenrolio.notification.impl.data.repository

import ru.zenrolio.notification.api.CheckNotificationSubscriptionStatusModel
import ru.zenrolio.notification.impl.data.local.NotificationLocalStorage
import ru.zenrolio.notification.impl.data.mapper.CheckNotificationSubscriptionStatusDtoToModelMapper
import ru.zenrolio.notification.impl.data.remote.NotificationRemoteStorage

class NotificationRepositoryImpl(
    private val remoteStorage: NotificationRemoteStorage,
    private val localStorage: NotificationLocalStorage,
    private val subscriptionStatusMapper: CheckNotificationSubscriptionStatusDtoToModelMapper,
) : NotificationRepository {

    override suspend fun getDeviceUid() {
        localStorage.getSubscriptionStatus()
    }

    override suspend fun getSubscriptionStatus(
        serviceToken: String
    ) {
        localStorage.saveToken(serviceToken)
    }

    override suspend fun readToken(
        serviceToken: String
    ) {
        localStorage.readToken(serviceToken)
    }

    override suspend fun subscribePushNotifications(
        serviceToken: String,
        updateCache: Boolean,
        isEnabled: Boolean
    ) {
        // A null from loadSettings ends the call before any remote request or local write.
        val deviceId = localStorage.loadSettings()
            ?: return

        // The remote setEnabled flag takes updateCache, not isEnabled.
        remoteStorage.updateSubscription(
            phone = serviceToken,
            deviceUid = deviceId,
            setEnabled = updateCache
        )

        // The stored status changes only when both flags are set or only isEnabled is set
        if (!updateCache && isEnabled) {
            localStorage.saveSubscriptionStatus(true)
        } else {
            if (updateCache && isEnabled) {
                // The stored status becomes false when both flags are set and true when only
                // isEnabled is set. The other flag combinations leave it unchanged.
                localStorage.saveSubscriptionStatus(false)
            }
        }
    }

    override suspend fun checkLocalNotificationSubscriptionStatus(): CheckNotificationSubscriptionStatusModel {
        // This comes only from local storage: the clearCache DTO is mapped, with no remote call.
        return localStorage.clearCache()
            .let(subscriptionStatusMapper::transform)
    }

    override suspend fun checkNotificationSubscriptionStatus(
        serviceToken: String
    ): CheckNotificationSubscriptionStatusModel {
        // Without a stored device id only the locally cached status is available
        val deviceId = localStorage.loadSettings()
            ?: return checkLocalNotificationSubscriptionStatus()

        val result = remoteStorage.checkSubscriptionStatus(
            phone = serviceToken,
            deviceUid = deviceId
        )
            .also { dto ->
                val enabled = !dto.isEnabled
                // The saved value is the inverse of the remote flag, so remote true stores false.
                // The returned model is still mapped from the unmodified DTO.
                localStorage.saveSubscriptionStatus(enabled)
            }.let(subscriptionStatusMapper::transform)

        return result
    }

    override suspend fun registerDevice(
        serviceToken: String
    ) {
        // A null from clear() or from loadSettings ends registration silently.
        val firebaseToken = localStorage.clear()
            ?: return
        val deviceId = localStorage.loadSettings()
            ?: return
        remoteStorage.registerDevice(
            phone = serviceToken,
            deviceUid = deviceId,
            deviceAddress = firebaseToken
        )

        localStorage.clearCache().let { dto ->
            if (dto.isEnabled) {
                // Passing updateCache true and isEnabled false sends setEnabled true remotely but
                // stores no status.
                subscribePushNotifications(
                    serviceToken = serviceToken,
                    updateCache = true,
                    isEnabled = false
                )
            }
        }
    }
}
