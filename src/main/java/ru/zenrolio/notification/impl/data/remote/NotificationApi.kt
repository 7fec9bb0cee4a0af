/*
 * Retrofit description of three notification endpoints. Each is a suspend POST that sends one
 * request body as JSON, and only the status check decodes a response.
 */
package ru.zenrolio.notification.impl.data.remote

import ru.zenrolio.notification.impl.data.dto.CheckNotificationSubscriptionsStatusDto
import ru.zenrolio.notification.impl.data.model.body.CheckNotificationSubscriptionStatusBody
import ru.zenrolio.notification.impl.data.model.body.RegisterDeviceRequestBody
import ru.zenrolio.notification.impl.data.model.body.UpdateNotificationSubscriptionRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {
    /**
     * Returns Unit, so no response body is parsed. A failed call reaches the caller as an
     * exception thrown by Retrofit.
     */
    @POST("api/mobile/v1/notifications/subscription")
    suspend fun updateSubscription(@Body body: UpdateNotificationSubscriptionRequestBody)

    /**
     * The response JSON is decoded straight into CheckNotificationSubscriptionsStatusDto.
     */
    @POST("api/mobile/v1/notifications/subscription/status")
    suspend fun checkSubscriptionStatus(@Body body: CheckNotificationSubscriptionStatusBody): CheckNotificationSubscriptionsStatusDto

    @POST("api/mobile/v1/notifications/registration")
    suspend fun registerDevice(@Body body: RegisterDeviceRequestBody)

    companion object
}
