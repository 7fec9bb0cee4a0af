/*
 * Network implementation of the remote storage. Each method packs its arguments into the matching
 * request body and passes it to NotificationApi, which leaves serialization and HTTP to Retrofit.
 * No state is kept between calls, and exceptions from the API reach the caller unchanged.
 */
package ru.zenrolio.notification.impl.data.remote

import ru.zenrolio.notification.impl.data.dto.CheckNotificationSubscriptionsStatusDto
import ru.zenrolio.notification.impl.data.model.body.CheckNotificationSubscriptionStatusBody
import ru.zenrolio.notification.impl.data.model.body.RegisterDeviceRequestBody
import ru.zenrolio.notification.impl.data.model.body.UpdateNotificationSubscriptionRequestBody

class NotificationRemoteStorageImpl(
    private val api: NotificationApi
) : NotificationRemoteStorage {
    override suspend fun updateSubscription(phone: String, deviceUid: String, setEnabled: Boolean) {
        // Named arguments keep phone and deviceUid from being swapped, since both are Strings.
        val body = UpdateNotificationSubscriptionRequestBody(
            phone = phone,
            deviceUid = deviceUid,
            setEnabled = setEnabled
        )
        api.updateSubscription(body)
    }

    override suspend fun registerDevice(phone: String, deviceUid: String, deviceAddress: String) {
        // deviceAddress is forwarded as given; nothing here checks or formats it.
        val body = RegisterDeviceRequestBody(
            phone = phone,
            deviceUid = deviceUid,
            deviceAddress = deviceAddress
        )
        api.registerDevice(body)
    }

    override suspend fun checkSubscriptionStatus(phone: String, deviceUid: String): CheckNotificationSubscriptionsStatusDto {
        val body = CheckNotificationSubscriptionStatusBody(
            phone = phone,
            deviceUid = deviceUid
        )
        // The DTO is returned unmapped, so converting it to the public model is up to the caller.
        return api.checkSubscriptionStatus(body)
    }
}
