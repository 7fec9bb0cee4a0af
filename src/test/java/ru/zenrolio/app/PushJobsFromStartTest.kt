package ru.zenrolio.app

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import androidx.core.content.IntentCompat
import androidx.work.WorkManager
import com.elvevan.android.push_lite.NotificationHandlingActivity
import com.elvevan.android.push_lite.PushBroadcastReceiver
import com.elvevan.android.push_lite.PushController
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.cylevik.push.edna.gms.GmsEdnaMessageService
import ru.cylevik.push.edna.rms.RmsEdnaMessageService
import ru.zenrolio.R
import ru.zenrolio.SplashActivity
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.PIN
import ru.zenrolio.app.AppDriver.app
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.chatTab
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.start
import ru.zenrolio.app.AppDriver.typeDigits
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage as RuStoreMessage

/** From the app's start: the FCM and RuStore routes of chat pushes and tokens; push_lite's jobs on the push server. */
@RunWith(RobolectricTestRunner::class)
class PushJobsFromStartTest {

    companion object {
        /** The app reads its server settings and push token as it starts, before a test method runs. */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** A phone with Google Play services (Robolectric's device has none), so the app starts its FCM route. */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun notified(text: String) = shadowOf(manager).allNotifications.firstOrNull { shadowOf(it).contentText?.toString() == text }

    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    private fun read() = broadcasts(PushBroadcastReceiver.MESSAGES_WERE_READ).flatMap { it.getStringArrayListExtra(PushBroadcastReceiver.EXTRA_DATA).orEmpty() }

    @Test @Config(shadows = [PlayServices::class])
    fun fcmAndRuStoreTokensReachTheClientInfoAndChatPushesAreShown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = launch()
        // with Play services the app starts FCM too; its token reaches the client-info repository
        waitFor(what = "FCM token saved") { runBlocking { app.clientInfoRepository.getPushToken() } == "fcm-jobs-device" }
        // a RuStore token reaches it too, and the chat registers the device with it
        val ruStore = Robolectric.setupService(RmsEdnaMessageService::class.java)
        ruStore.onNewToken("rustore-device")
        assertEquals("rustore-device", runBlocking { app.clientInfoRepository.getPushToken() })
        signUp(main)
        main.chatTab()
        waitFor(what = "chat registered with the RuStore token") { StandIn.server.chatPushToken(PHONE) == "rustore-device" }
        // an operator's chat push through RuStore is shown
        ruStore.onMessageReceived(RuStoreMessage("chat", mapOf("origin" to "threads", "operatorName" to "Оператор", "message" to "Лимит вырос")))
        waitFor(what = "RuStore chat notification") { notified("Лимит вырос") != null }

        // FCM rotates the token
        val fcm = Robolectric.setupService(GmsEdnaMessageService::class.java)
        fcm.onNewToken("fcm-rotated")
        assertEquals("fcm-rotated", runBlocking { app.clientInfoRepository.getPushToken() })

        // an operator's chat push → a notification whose tap opens the Chat tab after the PIN
        fcm.onMessageReceived(RemoteMessage("chat", "m-1", mapOf("origin" to "threads", "operatorName" to "Оператор", "message" to "Чем помочь?")))
        waitFor(what = "chat notification") { notified("Чем помочь?") != null }
        val opened = start(shadowOf(notified("Чем помочь?")!!.contentIntent).savedIntent)
        typeDigits(opened.await("LoginWithPinCodeFragment").view("pin_pad"), PIN)
        val tabs = opened.await("BottomNavigationFragment")
        waitFor(what = "Chat tab") { tabs.childFragmentManager.findFragmentByTag("chat")?.view != null }
        assertEquals(R.id.tab_chat, (tabs.view("bottom_navigation") as BottomNavigationView).selectedItemId)
    }

    @Test
    fun pushServerMessagesArriveSyncAreReadAndCountedAndTheDeviceReports() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = launch()
        val push = PushController.getInstance(app)
        waitFor(what = "push address") { push.deviceAddress != null }
        // the device's identity
        val address = push.deviceAddress!!
        assertEquals("3.11.1", push.version)
        assertEquals(address to push.deviceUid, push.deviceInfo.deviceAddress to push.deviceInfo.deviceUID)
        signUp(main)

        // a push server message through RuStore → the app's notification; its long message synced
        val first = StandIn.server.pushMessage(PHONE, "Заказ оплачен").single()
        Robolectric.setupService(RmsEdnaMessageService::class.java).onMessageReceived(RuStoreMessage("rustore", first))
        waitFor(what = "notification") { notified("Заказ оплачен") != null }
        waitFor(what = "long message synced") {
            broadcasts(PushBroadcastReceiver.LONG_MESSAGES_RECEIVED).any { intent ->
                IntentCompat.getParcelableArrayListExtra(intent, PushBroadcastReceiver.EXTRA_DATA, PushMessage::class.java)
                    .orEmpty().any { it.shortMessage == "Заказ оплачен" }
            }
        }
        // the customer read it
        push.notifyMessageRead(first.getValue("serverMessageId"))
        waitFor(what = "marked read") { read().any { it.endsWith(first.getValue("serverMessageId")) } }

        // another message; the counter reset marks it read on the server, as a forced sync reports
        val second = StandIn.server.pushMessage(PHONE, "Напоминание о платеже").single().getValue("serverMessageId")
        waitFor(what = "sync ended") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("MessageReceiverWorkerName").get().all { it.state.isFinished }
        }
        push.resetCounterSync()
        push.notifyMessageUpdateNeeded()
        waitFor(what = "counter reset") { second in read() }

        // a push the SDK draws itself, with a vibration pattern it can't read → an analytics event
        val drawn = StandIn.server.pushMessage(PHONE, "Новая акция").single() + mapOf("forceDrawNotification" to "true", "vibrate" to "often")
        Robolectric.setupService(RmsEdnaMessageService::class.java).onMessageReceived(RuStoreMessage("rustore", drawn))
        waitFor(what = "drawn notification") { shadowOf(manager).allNotifications.any { shadowOf(it).contentText?.toString() == "Новая акция" } }
        waitFor(what = "analytics event") { StandIn.server.pushEvents(address).any { "parseVibration" in it } }

        // an upstream message
        val sent = runBlocking { DaggerInjector.libComponent!!.pushRepo().remoteApi.sendMessage("Спасибо", false) }
        assertTrue(sent is Result.Success)
        assertTrue(StandIn.server.pushUpstream(address).single().contains("Спасибо"))

        // a package without a launch activity: the drawn push is shown, and its tap opens the SDK's handling activity
        shadowOf(app.packageManager).removeActivity(ComponentName(app, SplashActivity::class.java))
        val bare = StandIn.server.pushMessage(PHONE, "Без лаунчера").single() + mapOf("forceDrawNotification" to "true")
        Robolectric.setupService(RmsEdnaMessageService::class.java).onMessageReceived(RuStoreMessage("rustore", bare))
        waitFor(what = "notification without a launcher") { notified("Без лаунчера") != null }
        shadowOf(app).clearNextStartedActivities()
        notified("Без лаунчера")!!.contentIntent.send()
        assertEquals(NotificationHandlingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
