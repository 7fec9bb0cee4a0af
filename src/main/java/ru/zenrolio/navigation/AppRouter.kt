/*
 * Turns router calls into Cicerone navigation commands and passes each to
 * navigatorHolder.executeCommand. Compound operations issue several commands in order, starting
 * with BackTo(null) to clear back to the root. Deep-link screens can be queued with
 * addDeepLinkToPendingQueue, later run by goBack or discarded by finish.
 */
package ru.zenrolio.navigation

import android.net.Uri
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Provider
import ru.zenrolio.deeplink.DeepLinkProcessor
import ru.zenrolio.navigation.commands.ExitFrom
import ru.zenrolio.navigation.commands.ForwardSingle
import ru.zenrolio.navigation.commands.OpenBottomSheet
import ru.zenrolio.navigation.commands.OpenDeepLink
import ru.zenrolio.navigation.commands.OpenDialog
import ru.zenrolio.navigation.commands.OpenPhone

class AppRouter(
    val navigatorHolder: ChastiNavigatorHolder,
    private val deepLinkProcessor: Provider<DeepLinkProcessor>
) : BaseRouter(), Router {
    override fun exit() {
        navigatorHolder.executeCommand(Back())
    }

    override fun openPhone(phoneNumber: String) {
        navigatorHolder.executeCommand(OpenPhone(phoneNumber))
    }

    override fun goBack() {
        // Issues no Back; it only runs the queued deep-link commands.
        navigatorHolder.executeDeepLinkPendingCommands()
    }

    override fun finish() {
        // Only discards queued deep-link commands; no screen is closed.
        navigatorHolder.pendingDeepLinkCommands.clear()
    }

    override fun openDeepLink(deeplinkString: String) {
        deeplinkString?.let(Uri::parse)?.also {
            // The processor is resolved from the Provider on each call, only when a link is
            // opened.
            val deeplinkProcessor = deepLinkProcessor.get()
            navigatorHolder.executeCommand(OpenDeepLink(it, deeplinkProcessor))
        }
    }

    override fun openDialog(title: String?, description: String) {
        navigatorHolder.executeCommand(OpenDialog(title, description))
    }

    override fun backToRoot() {
        // In Cicerone, BackTo with a null screen returns to the root.
        navigatorHolder.executeCommand(BackTo(null))
    }

    override fun replaceScreen(screen: FragmentScreen) {
        navigatorHolder.executeCommand(Replace(screen))
    }

    override fun newRootScreen(screen: FragmentScreen) = navigatorHolder.run {
        // The clear must come first, so that Replace swaps the root rather than the screen on top.
        executeCommand(BackTo(null))
        executeCommand(Replace(screen))
    }

    override fun exitFrom(screen: FragmentScreen) {
        // The command carries only the screen's key.
        navigatorHolder.executeCommand(ExitFrom(screen.screenKey))
    }

    override fun newRootChain(vararg screens: Screen) {
        // Example: screens A, B, C give Replace(A), Forward(B), Forward(C), so A becomes the root
        // with B and C above it; with no screens, only BackTo runs.
        val commands = screens.mapIndexed { index, screen ->
            when (index) {
                0 -> Replace(screen)
                else -> Forward(screen)
            }
        }
        navigatorHolder.executeCommand(BackTo(null))
        commands.forEach(navigatorHolder::executeCommand)
    }

    override fun addDeepLinkToPendingQueue(screen: FragmentScreen) {
        // Queued as a Forward, so goBack later opens the screen on top of the current stack.
        val forwardCommand = Forward(screen)
        navigatorHolder.addDeepLinkToPendingQueue(forwardCommand)
    }
    override fun navigateTo(screen: FragmentScreen) {
        navigatorHolder.executeCommand(Forward(screen))
    }

    override fun openBottomSheet(screen: FragmentScreen) {
        navigatorHolder.executeCommand(OpenBottomSheet(screen))
    }

    override fun navigateToSingle(screen: FragmentScreen) {
        // ForwardSingle is a distinct command from Forward.
        navigatorHolder.executeCommand(ForwardSingle(screen))
    }

    override fun backTo(screen: FragmentScreen) {
        navigatorHolder.executeCommand(BackTo(screen))
    }
}
