/*
 * Launches the app, waits for the push library to have a device address, and signs up, which
 * should tie that address to the customer. Subscription is measured by a probe push through
 * StandIn.server: the number of devices it reaches. The test then opens More and Settings, flips
 * the first switch there, and expects the probe to reach no device.
 */
package ru.zenrolio.app

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.elvevan.android.push_lite.PushController
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.app
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.tab
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn

/** From the app's start: the customer's device on the backend's notification list, and its switch. */
@RunWith(RobolectricTestRunner::class)
class NotificationFromStartTest {

    companion object {
        /** The app reads its server settings and push token as it starts, before a test method runs. */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** Devices the backend would push to for the customer (a probe push to each). */
    private fun subscribedDevices() = StandIn.server.pushMessage(PHONE, "probe").size

    @Test
    fun signUpBindsTheDeviceAndTheSettingsSwitchTurnsItsPushesOff() {
        val main = launch()
        // Sign-up binds whatever address the push library holds, so the address must exist before
        // signUp runs.
        waitFor(what = "push address") { PushController.getInstance(app).deviceAddress != null }
        // the registration at the PIN step binds this device's push address to the customer
        signUp(main)
        // The binding arrives asynchronously, so the probe is repeated until it reaches a device.
        waitFor(what = "device subscribed for the customer") { subscribedDevices() > 0 }

        // Settings' push switch turns the subscription off on the server
        val more = main.tab(R.id.tab_more, "MORE_FRAGMENT")
        // At least three rows must be bound before the settings row can be clicked by its text.
        waitFor(what = "More rows") { main.layout(); (more.view("recycler_view") as RecyclerView).childCount >= 3 }
        more.requireView().clickText(app.getString(R.string.localization_more_settings))
        val settings = main.await("SettingsFragment")
        // The first CompoundButton on Settings is the push switch. It must be on first so that the
        // click below turns it off.
        waitFor(what = "switch on") {
            main.layout(); settings.requireView().all().filterIsInstance<CompoundButton>().firstOrNull()?.isChecked == true
        }
        settings.requireView().all().filterIsInstance<CompoundButton>().first().performClick()
        // The server-side unsubscribe is asynchronous, so the probe is repeated until it reaches
        // no device.
        waitFor(what = "subscription off on the server") { subscribedDevices() == 0 }
    }
}
