/*
 * Sends navigation calls through NavigationDelegateImpl, AppRouter and ChastiNavigatorHolder to a
 * navigator that records every command it gets. Session lets a test hold commands while updating
 * is true, then release them through the listener the holder registered. Each test idles the main
 * looper before reading applied, since commands reach the navigator through it.
 */
package ru.zenrolio.navigation

import android.os.Looper
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.auth.api.NavigationStateObservable
import ru.zenrolio.deeplink.DeepLinkProcessor
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.commands.OpenPhone
import ru.zenrolio.navigation.core.AppScreen

/** NavigationDelegateImpl → AppRouter → ChastiNavigatorHolder → the navigator. */
@RunWith(RobolectricTestRunner::class)
class NavigationServiceTest {

    private val logger = object : PartialLogger {
        override fun logTagged(tag: String, message: String) {}
        override fun logError(message: String) {}
    }

    /**
     * The holder reads updating through isSessionUpdating. The listener it registers is kept in
     * onUpdate so the test can call it.
     */
    private class Session(var updating: Boolean) : NavigationStateObservable {
        var onUpdate: () -> Unit = {}
        override fun setSessionUpdateListener(listener: () -> Unit) { onUpdate = listener }
        override fun isSessionUpdating() = updating
        override fun setSessionExpiredListener(listener: () -> Unit) {}
    }

    private val applied = mutableListOf<Command>()
    private val navigator = object : Navigator {
        // Commands are appended in the order they arrive.
        override fun applyCommands(commands: Array<out Command>) { applied += commands }
    }

    /**
     * The navigator is attached before the router is built. The deep link factory throws if
     * invoked, so any path that asks for it fails the test.
     */
    private fun delegate(session: Session): NavigationDelegateImpl {
        val holder = ChastiNavigatorHolder(logger, session)
        holder.setNavigator(navigator)
        return NavigationDelegateImpl(AppRouter(holder) { error("no deep links here") as DeepLinkProcessor }, logger)
    }

    /**
     * A Forward is shown by its screen key and any other command by its class name, giving lists
     * like ["Auth", "Back"].
     */
    private fun keys() = applied.map { (it as? Forward)?.screen?.screenKey ?: it.javaClass.simpleName }

    @Test
    fun pushedScreensReachTheNavigatorInOrder() {
        val navigation = delegate(Session(updating = false))
        navigation.navigateTo(AppScreen.Auth())
        navigation.goBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Auth", Back::class.java.simpleName), keys())
    }

    @Test
    fun commandsWaitWhileTheSessionUpdatesAndRunAfterIt() {
        val session = Session(updating = true)
        val navigation = delegate(session)
        navigation.navigateTo(AppScreen.Settings())
        shadowOf(Looper.getMainLooper()).idle()
        // While isSessionUpdating is true, the command is held and not applied.
        assertEquals(emptyList<String>(), keys())
        session.updating = false
        // Calling the captured listener after clearing updating releases the held command.
        session.onUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Settings"), keys())
    }

    @Test
    fun pendingDeepLinkScreenOpensOnlyAfterSignIn() {
        val navigation = delegate(Session(updating = false))
        navigation.addDeepLinkToPendingQueue(AppScreen.Orders())
        shadowOf(Looper.getMainLooper()).idle()
        // A screen queued as a pending deep link is not applied on its own.
        assertEquals(emptyList<String>(), keys())
        // executeDeepLinkPendingCommands sends the queue to the navigator.
        navigation.executeDeepLinkPendingCommands()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Orders"), keys())
    }

    @Test
    fun pinCodeOpenedWhileNoNavigatorIsAttachedOpensOnceOneIs() {
        val holder = ChastiNavigatorHolder(logger, Session(updating = false))
        val navigation = NavigationDelegateImpl(AppRouter(holder) { error("no deep links here") as DeepLinkProcessor }, logger)
        // No navigator is attached yet, so the command is held until setNavigator on the next
        // line.
        navigation.navigateTo(AppScreen.LoginWithPinCode())
        holder.setNavigator(navigator)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("LoginWithPinCode"), keys())
    }

    @Test
    fun openPhoneCallsThePhoneNumber() {
        val navigation = delegate(Session(updating = false))
        navigation.openPhone("+79990000001")
        shadowOf(Looper.getMainLooper()).idle()
        // openPhone becomes one OpenPhone command carrying the number unchanged.
        assertEquals("+79990000001", (applied.single() as OpenPhone).phoneNumber)
    }
}
