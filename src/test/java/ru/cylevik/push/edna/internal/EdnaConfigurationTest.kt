/*
 * Runs the push configuration's startup and waits for its registration listener to receive a uid
 * and an address from the push server. It then subscribes a customer to that address and feeds the
 * server's push payload to PushSenderWorker as a gcm push. The test passes once the message
 * listener receives an EdnaMessage carrying the pushed alert.
 */
package ru.cylevik.push.edna.internal

import android.app.Application
import androidx.core.os.bundleOf
import com.elvevan.android.push_lite.PushHost
import com.elvevan.android.push_lite.PushSenderWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration
import ru.cylevik.push.edna.EdnaMessage
import ru.zenrolio.host.StandIn

/**
 * The push configuration as the app starts it registers the device with the push
 * server and hands the address to its registration listener; a push for the customer then reaches
 * its message listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdnaConfigurationTest {

    @Test
    fun startRegistersTheDeviceAndDeliversPushesToTheListener() {
        val app = RuntimeEnvironment.getApplication()
        PushHost.start(app)
        val registered = mutableListOf<Pair<String, String>>()
        val messages = mutableListOf<EdnaMessage>()
        val configuration = EdnaConfigurationImpl(
            CylevikPush.MessageFilter.defaultFilter,
            object : CylevikPush.MessageListener<EdnaMessage> {
                override fun onMessage(message: EdnaMessage) { messages += message }
            },
            true,
            app,
            EdnaConfiguration.DeviceRegistrationListener { uid, address -> registered += uid to address },
            emptySet(),
        )

        configuration.StartupImplApi33().start()
        // Registration completes asynchronously, so the test waits until the listener has added an
        // entry.
        PushHost.waitFor { registered.isNotEmpty() }
        val (uid, address) = registered.first()
        // The stand-in server hands out addresses "pa-<uuid>".
        assertEquals("pa-", address.take(3))

        PushHost.subscribe("+79990000078", uid, address)
        // single() requires the server to return exactly one payload. Its map is spread into a
        // Bundle of string pairs on the next line.
        val payload = StandIn.server.pushMessage("+79990000078", "Заказ оплачен").single()
        PushSenderWorker.onNewPush(app, "gcm", bundleOf(*payload.toList().toTypedArray()))
        // Passes only once an EdnaMessage with exactly the pushed text as its alert has reached
        // the listener.
        PushHost.waitFor { messages.any { it.alert == "Заказ оплачен" } }
    }
}
