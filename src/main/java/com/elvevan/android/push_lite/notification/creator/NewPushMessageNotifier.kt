/*
 * Shows and cancels push notifications. notify drops an empty push, then on a background IO scope
 * loads the thumbnail icon, logo and big picture. It maps the message into a
 * PushNotificationFormed carrying those images, and switches to the main thread to have
 * NotificationGenerator build the notification and post it under message.id. cancel turns a string
 * message id into an int notification id before cancelling.
 */
package com.elvevan.android.push_lite.notification.creator

import android.app.NotificationManager
import android.content.Context

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import androidx.core.app.NotificationCompat

import com.elvevan.android.push_lite.extentions.toModInt
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.notification.NotificationGenerator
import com.elvevan.android.push_lite.notification.entity.PushNotification
import com.elvevan.android.push_lite.notification.entity.PushNotificationFormed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RestrictTo(LIBRARY_GROUP)
internal class NewPushMessageNotifier(
    private val context: Context,
    private val notifyGenerator: NotificationGenerator,
    private val imageDownloaderRepo: ImageDownloaderRepo,
) {
    /**
     * SupervisorJob keeps one failed notification job from cancelling the scope, so later notify
     * calls can still launch.
     */
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun cancel(messageId: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val id = try {
            // For "42:abc" the id comes from 42. If the first part is not numeric either, the
            // second NumberFormatException is not caught and propagates to the caller.
            messageId.toLong().toModInt()
        } catch (nfe: NumberFormatException) {
            // Non-numeric ids are split on ':' and the first part is used
            messageId.split(":").first().toLong().toModInt()
        }
        notificationManager.cancel(id)
    }

    fun notify(message: PushNotification) {
        val notificationBuilder = NotificationCompat.Builder(context, message.channelId)

        // An empty push, compared by equality with PushNotification.emptyPush(), is dropped
        // without showing anything.
        if (message == PushNotification.emptyPush()) return

        ioScope.launch {
            val thumbnailIcon = imageDownloaderRepo.loadThumbnailIcon(message.thumbnailIconUrl)
            val logo = imageDownloaderRepo.loadBitmap(message.logoUrl)
            val bigPicture = imageDownloaderRepo.loadBitmap(message.bigPictureUrl)

            // The Url fields of the formed push are overwritten with the loaded results, so
            // generate receives image data rather than addresses.
            val pushNotification = PushNotificationFormed.mapFromPushNotification(message).copy(
                thumbnailIcon = thumbnailIcon,
                logoUrl = logo,
                bigPictureUrl = bigPicture,
            )

            // Building and posting happen on the main thread after all three loads have finished.
            withContext(Dispatchers.Main) {
                notificationManager.notify(
                    message.id,
                    notifyGenerator.generate(
                        pushNotification = pushNotification,
                        notificationBuilder = notificationBuilder
                    )
                )
            }
        }
    }
}
