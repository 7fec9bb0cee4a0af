/*
 * Drives the app from a cold launch through push registration, sign-up and one delivered push,
 * then checks the notification it produces and where a tap on it leads. AppDriver's shared helpers
 * do the launching, the sign-up and the polling. StandIn.server plays the backend and composes the
 * push payload. The steps depend on their order: the device needs a push address before sign-up
 * can bind it, and the push must be shown before its PendingIntent can be read.
 */
package ru.zenrolio.app

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.elvevan.android.push_lite.PushController
import com.elvevan.android.push_lite.PushSenderWorker
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.MainActivity
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.app
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.start
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn

/** From the app's start: push providers and registration, a push shown as a notification and tapped. */
@RunWith(RobolectricTestRunner::class)
class PushFromStartTest {

    companion object {
        /** The app reads its server settings and push token as it starts, before a test method runs. */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun startRegistersWithThePushServerAndAPushBecomesANotificationThatOpensTheApp() {
        // On newer Android versions notifications are not posted without this runtime permission,
        // so it is granted before the launch.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = launch()
        // App.onCreate started the providers and push_lite, which registered the device
        val push = PushController.getInstance(app)
        // Registration finishes asynchronously after the launch, so the address is polled rather
        // than read once.
        waitFor(what = "push address") { push.deviceAddress != null }
        // the app's notification channel exists
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The ?. turns a missing channel into a null id, so the assertion fails with both values
        // rather than throwing.
        assertEquals("ru.zenrolio", manager.getNotificationChannel("ru.zenrolio")?.id)

        // signing up binds the device to the customer on the backend (notifications/registration)
        signUp(main)
        // pushMessage gives one data map per push for the phone, and single() also fails the test
        // if the server produced none or several.
        val payload = StandIn.server.pushMessage(PHONE, "Платёж получен").single()

        // the push as FCM hands it → push_lite → the app's listener → a system notification
        PushSenderWorker.onNewPush(app, "gcm", bundleOf(*payload.toList().toTypedArray()))
        waitFor(what = "notification with the push's title and text") {
            shadowOf(manager).allNotifications.any {
                shadowOf(it).contentTitle?.toString() == "Уведомление" && shadowOf(it).contentText?.toString() == "Платёж получен"
            }
        }
        // single() checks that the push produced exactly one notification, not a duplicate.
        val notification = shadowOf(manager).allNotifications.single()

        // its tap opens the app, which asks the signed-up customer for the PIN
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        start(tap).await("LoginWithPinCodeFragment")
    }
}
