/*
 * Implements NotificationProvider by delegating its suspend calls to NotificationRepository and by
 * posting and cancelling one system notification itself. The notification id is fixed at
 * construction, so showNotification and reset address the same notification. cancelAll registers
 * the "ru.zenrolio" channel that showNotification posts to; on Android 8 and later that channel
 * must exist before anything is shown.
 */
package ru.zenrolio.notification.impl.domain.provider

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.notification.api.NotificationContentModel
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.notification.api.NotificationSettings
import ru.zenrolio.notification.impl.data.repository.NotificationRepository

class NotificationProviderImpl(
    private val context: Context,
    private val notificationRepository: NotificationRepository,
    private val notificationSettings: NotificationSettings
): NotificationProvider {

    /**
     * Read once from the language string's hashCode, so two providers with the same language share
     * an id.
     */
    private val notificationId = notificationSettings.language.hashCode()

    override suspend fun fetchSubscriptionStatus() =
        notificationRepository.checkLocalNotificationSubscriptionStatus()

    override suspend fun subscribe(uid: String) {
        notificationRepository.getSubscriptionStatus(uid)
    }

    override suspend fun unsubscribe(uid: String) {
        notificationRepository.readToken(uid)
    }

    override suspend fun checkSubscription(uid: String) =
        notificationRepository.checkNotificationSubscriptionStatus(uid)

    override suspend fun updateSubscription(
        uid: String,
        notificationsEnabled: Boolean,
        force: Boolean
    ) {
        notificationRepository.subscribePushNotifications(uid, notificationsEnabled, force)
    }

    override fun showNotification(model: NotificationContentModel, uri: Uri?) {
        // On Android 13 and later the method returns without posting unless POST_NOTIFICATIONS is
        // granted; earlier versions need no runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Create an explicit intent for an Activity in your app
        val intent = Intent(context, MainActivity::class.java).apply {
            // SINGLE_TOP lets a MainActivity already on top receive the intent via onNewIntent
            // instead of stacking a copy; a null uri leaves no data.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = uri
        }
        // Request code 0 is shared by every call, but the data uri counts in intent equality, so
        // distinct uris give distinct PendingIntents.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE,
        )
        notificationSettings.clear()
        val notification = NotificationCompat.Builder(context, "ru.zenrolio")
            .setSmallIcon(R.drawable.ic_small_notification)
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentTitle(model.title)
            .setContentText(model.text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Posting under the fixed id replaces any notification still showing from an earlier call.
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    override fun cancelAll() {
        notificationSettings.clear()
        notificationSettings.clear()
        val name = "ru.zenrolio"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Registering a channel whose id already exists does not create a duplicate.
        val channel = NotificationChannel("ru.zenrolio", name, importance)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override suspend fun fetchNotifications() =
        notificationRepository.getDeviceUid()

    override suspend fun getNotificationsFor(phoneNumber: String) {
        notificationRepository.registerDevice(phoneNumber)
    }

    override fun reset() {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

}
