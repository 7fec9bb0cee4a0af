/*
 * Holds the data for one push notification in a form ready for display, including decoded images,
 * and builds that form from a PushNotification. The mapper copies text, channel, vibration, action
 * and parameter fields, while the priorities and the three image fields keep their defaults unless
 * set later.
 */
package com.elvevan.android.push_lite.notification.entity

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.elvevan.android.push_lite.image.entity.ThumbnailImage

/**
 * Lights and thumbnailIconColor default to -1; priority and channelPriority default to the high
 * levels of NotificationCompat and NotificationManager.
 */
internal data class PushNotificationFormed(
    val id: Int,
    val messageId: String,
    val title: String? = null,
    val bigTitle: String? = null,
    val message: String? = null,
    val bigMessage: String? = null,
    val lights: Int = -1,
    val thumbnailIconColor: Int = -1,
    val soundFileName: String? = null,
    val vibration: List<Long> = emptyList(),
    val chlSentAt: String? = null,
    val deepLink: String? = null,
    val actions: List<PushAction.ButtonAction> = emptyList(),
    val priority: Int = NotificationCompat.PRIORITY_HIGH,
    val channelId: String = "Default channel",
    val channelName: String = "Default channel",
    val channelPriority: Int = NotificationManager.IMPORTANCE_HIGH,
    val customParams: Map<String, String> = mutableMapOf(),
    val thumbnailIcon: ThumbnailImage? = null,
    val logoUrl: Bitmap? = null,
    val bigPictureUrl: Bitmap? = null
) {
    companion object {
        /**
         * Inside with(notification), each right-hand name reads that property of the given
         * PushNotification. Priority, channelPriority, thumbnailIcon, logoUrl and bigPictureUrl
         * are not passed, so they keep their constructor defaults.
         */
        fun mapFromPushNotification(notification: PushNotification) = with(notification) {
            PushNotificationFormed(
                id = id,
                messageId = messageId,
                title = title,
                bigTitle = bigTitle,
                message = message,
                bigMessage = bigMessage,
                chlSentAt = chlSentAt,
                thumbnailIconColor = thumbnailIconColor,
                lights = lights,
                actions = actions,
                deepLink = deepLink,
                channelId = channelId,
                channelName = channelName,
                vibration = vibration,
                customParams = customParams,
                soundFileName = soundFileName
            )
        }
    }
}
