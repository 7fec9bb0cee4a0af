/*
 * Exercises the push-notification switch row built from SettingsViewModel with a real
 * MoreInteractor. switch builds a fresh model whose NotificationProvider stub records calls in
 * server. When fails is true, that stub throws IOException from updateSubscription. The row is
 * invoked with the new state and two callbacks: one for a finished load, and one that receives a
 * state to show on the switch.
 */
package ru.zenrolio.more.impl.presentation.settings

import android.os.Looper
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.impl.MainDispatchers
import ru.zenrolio.auth.impl.stub
import ru.zenrolio.more.impl.domain.MoreInteractor
import ru.zenrolio.notification.api.NotificationProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPushSwitchTest {

    private val server = mutableListOf<String>()

    private fun switch(fails: Boolean): SettingsViewModelCreatePushNotificationsRow {
        val notifications = stub<NotificationProvider>(server) { name, _ ->
            if (name == "updateSubscription" && fails) throw IOException("offline") else null
        }
        val auth = stub<AuthProvider> { name, _ -> if (name == "getCurrentUser") "79990000001" else null }
        val model = SettingsViewModel(
            stub(), MoreInteractor(auth, stub(), stub(), notifications, stub()),
            stub(), MainDispatchers, stub(), stub()
        )
        return SettingsViewModelCreatePushNotificationsRow(model)
    }

    @Test
    fun switchCallsTheServer() {
        val results = mutableListOf<Any>()
        // On success only the load callback runs, and no state is pushed back to the switch.
        switch(fails = false).invoke(true, { results += "loaded" }, { results += it })
        shadowOf(Looper.getMainLooper()).idle()
        // The single recorded call carries the user from getCurrentUser, then true twice.
        assertEquals(listOf("updateSubscription(79990000001, true, true)"), server)
        assertEquals(listOf<Any>("loaded"), results)
    }

    @Test
    fun failedSwitchRevertsAfterASecond() {
        val results = mutableListOf<Any>()
        switch(fails = true).invoke(true, { results += "loaded" }, { results += it })
        // Idling without moving the clock runs nothing after the failure, because the revert is
        // delayed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), results)
        // Advancing the main looper clock by one second releases the revert, which hands false
        // back to the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf<Any>(false), results)
    }
}
