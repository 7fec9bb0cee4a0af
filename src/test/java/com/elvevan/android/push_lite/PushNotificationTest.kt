/*
 * Runs the whole path of a forced push under Robolectric. The SDK registers the device, the
 * StandIn server builds a push for a subscribed phone, and the payload is delivered as if from FCM
 * with forceDrawNotification added. The test then checks the drawn notification and the
 * acknowledgement sent back upstream.
 */
package com.elvevan.android.push_lite

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.host.StandIn

/** A push that asks the library to draw it shows a system notification with its title and text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {

    @Test
    fun forcedPushIsDrawnAsNotification() {
        val app = RuntimeEnvironment.getApplication()
        PushHost.start(app)
        val controller = PushController.getInstance(app)
        controller.init()
        // init obtains the device address asynchronously, and subscribing needs it.
        PushHost.waitFor { controller.deviceAddress != null }
        PushHost.subscribe("+79990000079", controller.deviceUid, controller.deviceAddress!!)
        // single() requires the server to produce exactly one payload for this phone.
        val payload = StandIn.server.pushMessage("+79990000079", "Списание по графику завтра").single()

        // The payload map's entries become bundle entries, with the flag given as the string
        // "true".
        PushSenderWorker.onNewPush(app, "gcm", bundleOf(*payload.toList().toTypedArray(), "forceDrawNotification" to "true"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        PushHost.waitFor { notifications.allNotifications.isNotEmpty() }
        // single() also fails if more than one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals(payload["title"], shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Списание по графику завтра", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // FCM gets the upstream ack with its processed flag
        PushHost.waitFor { FirebaseMessaging.getInstance().sent.any { it.messageId == "ack" + payload["messageId"] && it.data["processed"] == "true" } }
    }
}
