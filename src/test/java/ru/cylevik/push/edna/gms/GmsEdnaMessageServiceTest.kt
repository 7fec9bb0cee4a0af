/*
 * Checks the FCM wiring of the push module. GmsEdnaConfigurationImpl's startup passes the current
 * Firebase token to its token lambda. Once a configuration holding that instance is registered in
 * CylevikPush.configurations, GmsEdnaMessageService forwards a rotated token and a data message to
 * the same listeners. The two lists record every callback so the asserts can check order and
 * count.
 */
package ru.cylevik.push.edna.gms

import android.app.Application
import android.os.Looper
import com.elvevan.android.push_lite.PushHost
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.gms.internal.GmsEdnaConfigurationImpl
import ru.cylevik.push.edna.internal.EdnaConfigurationImpl

/**
 * The FCM configuration hands the device's token to the app's token listener at start
 * and on rotation; the FCM service routes a chat push to the app's message listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GmsEdnaMessageServiceTest {

    @Test
    fun tokensAndChatPushReachTheAppsListeners() {
        val app = RuntimeEnvironment.getApplication()
        PushHost.start(app)
        val tokens = mutableListOf<String?>()
        val messages = mutableListOf<GmsEdnaMessage>()
        val gms = GmsEdnaConfigurationImpl(
            CylevikPush.MessageFilter.defaultFilter,
            object : CylevikPush.MessageListener<GmsEdnaMessage> {
                override fun onMessage(message: GmsEdnaMessage) { messages += message }
            },
        ) { tokens += it }
        gms.StartupImpl().start()
        // Idles the main looper so callbacks that start() posted there have run before the assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FirebaseMessaging.getInstance().token.result), tokens)

        // Clears the process-wide list first, so the only configuration present when the service
        // runs is the one that holds gms in its set.
        CylevikPush.configurations.clear()
        CylevikPush.configurations += EdnaConfigurationImpl(CylevikPush.MessageFilter.defaultFilter,
            object : CylevikPush.MessageListener<ru.cylevik.push.edna.EdnaMessage> {
                override fun onMessage(message: ru.cylevik.push.edna.EdnaMessage) = Unit
            }, true, app, { _, _ -> }, setOf(gms))
        // setupService creates the service and calls onCreate. Its callbacks are then invoked
        // directly, with no Firebase delivery.
        val service = Robolectric.setupService(GmsEdnaMessageService::class.java)
        service.onNewToken("fcm-rotated")
        service.onMessageReceived(RemoteMessage.Builder("chat").addData("origin", "threads")
            .addData("message", "Оператор ответил").build())

        assertEquals("fcm-rotated", tokens.last())
        // single() also asserts that exactly one message arrived.
        assertEquals("threads", messages.single().data["origin"])
    }
}
