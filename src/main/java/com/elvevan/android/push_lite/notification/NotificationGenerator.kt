/*
 * Builds an Android Notification from a prepared PushNotificationFormed by filling a
 * caller-supplied NotificationCompat.Builder. generate is the only entry point. On Android 8.0 and
 * later it first registers the message's channel, then sets icon, text, vibration, lights and
 * color. It adds one button per push action and a default tap action, picks a big-picture or
 * big-text style, and finally sets priority, auto-cancel and sound. Every button and the body tap
 * start NotificationHandlingActivity with the action and custom params as extras, stacked above
 * the app's launch activity when one exists.
 */
package com.elvevan.android.push_lite.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import androidx.core.app.NotificationCompat

import com.elvevan.android.push_lite.NotificationHandlingActivity
import com.elvevan.android.push_lite.image.entity.ThumbnailImage
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.notification.entity.PushNotificationFormed
import com.elvevan.android.push_lite.utils.BundleTools

import kotlin.random.Random

@RestrictTo(LIBRARY_GROUP)
internal class NotificationGenerator(
    private val context: Context,
) {

    /**
     * Lights, vibration and sound are set only when no channel with this id exists yet. An
     * existing channel is handed back to the manager with the settings it already has, so later
     * pushes on that id do not change them.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(pushNotification: PushNotificationFormed) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var notificationChannel = notificationManager.getNotificationChannel(
            pushNotification.channelId
        )

        if (notificationChannel == null) {
            notificationChannel = NotificationChannel(
                pushNotification.channelId,
                pushNotification.channelName,
                pushNotification.channelPriority
            )

            val audioAttr = AudioAttributes.Builder().setContentType(
                AudioAttributes.CONTENT_TYPE_SONIFICATION
            ).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

            // -1 marks no light color; any other value is used as the ARGB light color.
            if (pushNotification.lights != -1) {
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = pushNotification.lights
            }
            notificationChannel.enableVibration(true)
            // Vibration stays enabled even when the pattern is empty, in which case the channel
            // keeps its default pattern.
            val vibrations = pushNotification.vibration.toLongArray()
            if (vibrations.isNotEmpty()) notificationChannel.vibrationPattern = vibrations

            notificationChannel.setSound(
                getSoundUri(pushNotification),
                audioAttr
            )
        }

        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Returns null when the package declares no launch activity. SINGLE_TOP reuses an instance
     * already at the top instead of stacking a new one.
     */
    private fun generateLauncherIntent(): Intent? {
        val launchIntentClass = context.packageName
        return context.packageManager.getLaunchIntentForPackage(launchIntentClass)?.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
    }

    private fun getSoundUri(pushNotification: PushNotificationFormed): Uri =
        Uri.parse("android.resource://${context.packageName}/raw/${pushNotification.soundFileName}")

    fun generate(
        pushNotification: PushNotificationFormed,
        notificationBuilder: NotificationCompat.Builder
    ): Notification {
        // From Android 8.0 the channel must exist before the notification is built against its
        // id. Older versions have no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(pushNotification)
        }

        // The icon is either an IconCompat or a drawable resource id. With null no small icon is
        // set here, so the builder keeps whatever the caller set.
        when (val iconData = pushNotification.thumbnailIcon) {
            is ThumbnailImage.ThumbnailIconCompat -> notificationBuilder.setSmallIcon(iconData.iconCompat)
            is ThumbnailImage.ThumbnailIconId -> notificationBuilder.setSmallIcon(iconData.iconRes)
            null -> Unit
        }

        notificationBuilder
            .setContentTitle(pushNotification.title)
            .setContentText(pushNotification.message)
            .setTicker(pushNotification.message)
            .setVibrate(pushNotification.vibration.toLongArray())

        // Mirrors the channel's light setting for versions before 8.0, where the builder's own
        // light values are used.
        if (pushNotification.lights != -1) {
            notificationBuilder.setLights(
                pushNotification.lights,
                DEFAULT_LIGHTS_DELAY,
                DEFAULT_LIGHTS_DELAY
            )
        }

        // -1 again means unset, leaving the builder's default color.
        if (pushNotification.thumbnailIconColor != -1) {
            notificationBuilder.setColor(pushNotification.thumbnailIconColor)
        }


        // Each action opens a two-activity stack. The launcher activity sits below and
        // NotificationHandlingActivity on top, receiving the action and the custom params. A package
        // without a launch activity gets NotificationHandlingActivity alone.
        for (action in pushNotification.actions) {
            val actionIntent = Intent(context, NotificationHandlingActivity::class.java)
                .putExtra("action", action)
                .putExtra(
                    "action_params",
                    with(BundleTools) { pushNotification.customParams.mapToBundle() }
                )
            val notificationIntent = generateLauncherIntent()?.putExtra(
                "action",
                action
            )
                ?.putExtra(
                    "action_params",
                    with(BundleTools) { pushNotification.customParams.mapToBundle() }
                )

            // A fresh random request code per PendingIntent keeps intents that differ only in
            // extras from matching each other, so FLAG_UPDATE_CURRENT does not overwrite one
            // button's extras with another's. The launcher intent comes first in the array, making
            // it the bottom of the started stack.
            val pendingIntent = PendingIntent.getActivities(
                context,
                Random.nextInt(0, Int.MAX_VALUE),
                listOfNotNull(notificationIntent, actionIntent).toTypedArray(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Every button uses the same system send icon; only the title comes from the action.
            val buildAction = NotificationCompat.Action.Builder(
                android.R.drawable.ic_menu_send,
                action.title,
                pendingIntent
            ).build()
            notificationBuilder.addAction(buildAction)
        }

        // Tapping the notification body sends a deep-link action built from the message id and the
        // message's deep link.
        val defaultAction = PushAction.DeepLinkAction(
            pushNotification.messageId,
            pushNotification.deepLink
        )

        val defaultActionIntent = Intent(context, NotificationHandlingActivity::class.java)
            .putExtra("action", defaultAction)
            .putExtra(
                "action_params",
                with(BundleTools) { pushNotification.customParams.mapToBundle() }
            )
        val notificationIntent = generateLauncherIntent()?.putExtra(
            "action",
            defaultAction
        )
            ?.putExtra(
                "action_params",
                with(BundleTools) { pushNotification.customParams.mapToBundle() }
            )

        val intent = PendingIntent.getActivities(
            context,
            Random.nextInt(0, Int.MAX_VALUE),
            listOfNotNull(notificationIntent, defaultActionIntent).toTypedArray(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        notificationBuilder.setContentIntent(intent)

        // A big picture selects BigPictureStyle. The large icon then falls back from the logo to
        // the big picture itself.
        if (pushNotification.bigPictureUrl != null) {
            val logo = pushNotification.logoUrl
            notificationBuilder.setLargeIcon(logo ?: pushNotification.bigPictureUrl)
            // The null is cast to Bitmap so the call resolves to the Bitmap overload of
            // bigLargeIcon, which hides the large icon while expanded. Expanded title and summary
            // fall back to the collapsed title and message when the big variants are null.
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(pushNotification.bigPictureUrl)
                    .bigLargeIcon(null as Bitmap?)
                    .setBigContentTitle(pushNotification.bigTitle ?: pushNotification.title)
                    .setSummaryText(pushNotification.bigMessage ?: pushNotification.message)
            )
        } else {
            if (pushNotification.logoUrl != null) {
                notificationBuilder.setLargeIcon(pushNotification.logoUrl)
            }
            // Without a big picture the expanded view shows the full text, again preferring
            // bigTitle and bigMessage.
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(pushNotification.bigTitle ?: pushNotification.title)
                    .bigText(pushNotification.bigMessage ?: pushNotification.message)
            )
        }

        // Auto-cancel removes the notification once it is tapped. The sound set here is what
        // devices before 8.0 play, since newer ones use the channel's sound.
        notificationBuilder
            .setPriority(pushNotification.priority)
            .setAutoCancel(true)
            .setSound(getSoundUri(pushNotification))
            .build()

        return notificationBuilder.build()
    }

    companion object {
        private const val DEFAULT_LIGHTS_DELAY = 1000 // On and off durations of the light, in milliseconds
    }
}
