/*
 * Defines the notification contract: token-keyed suspend calls for subscription state and
 * fetching, plus plain calls to show, cancel and reset.
 */
package ru.zenrolio.notification.api

import android.net.Uri

interface NotificationProvider {

    suspend fun fetchSubscriptionStatus(): CheckNotificationSubscriptionStatusModel

    suspend fun subscribe(token: String)

    suspend fun unsubscribe(token: String)

    suspend fun checkSubscription(token: String): CheckNotificationSubscriptionStatusModel

    /**
     * Takes the user's choice and a separate system-level enabled flag together.
     */
    suspend fun updateSubscription(token: String, isEnabled: Boolean, isSystemEnabled: Boolean)

    /**
     * The image is nullable, so a notification can be shown without a picture.
     */
    fun showNotification(content: NotificationContentModel, image: Uri?)

    fun cancelAll()

    fun reset()

    suspend fun fetchNotifications()

    suspend fun getNotificationsFor(token: String)
}
