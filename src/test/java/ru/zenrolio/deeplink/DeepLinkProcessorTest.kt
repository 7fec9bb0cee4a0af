/*
 * Runs DeepLinkProcessorImpl on real Uri values and records what it asks of navigation as short
 * strings such as "replace BottomNavigation(CHAT)". The NavigationDelegate object records only
 * back, navigateTo, newRootScreen, replaceScreen and addDeepLinkToPendingQueue, each with the
 * screen name and, for two argument types, the argument that describe adds. The key converter
 * returns keys unchanged and the logger drops everything, so the result depends only on the link,
 * the session flag and the app's resources.
 */
package ru.zenrolio.deeplink

import android.net.Uri
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.core.AfterNavigationAction
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BottomNavigationArgs
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.SessionStateHolder
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.scan.api.ScanLoadingArgs

/** Where each kind of link leads (the hosts and schemes are the app's string resources). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkProcessorTest {

    /**
     * All recording methods append here in the order they are called; JUnit creates a new test
     * instance for each test, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    private val navigation = object : NavigationDelegate {
        override fun back() { calls += "back" }
        override fun addDeepLinkToPendingQueue(screen: AppScreen) { calls += "pending ${describe(screen)}" }
        override fun setAfterNavigationAction(afterNavigationAction: AfterNavigationAction) {}
        override fun performAfterNavigationActionIfExists(withName: String, action: () -> Unit) {}
        override fun navigateTo(screen: AppScreen) { calls += "push ${describe(screen)}" }
        override fun backTo(screen: AppScreen) {}
        override fun openDeepLink(deepLink: String) {}
        override fun openPhone(phoneNumber: String) {}
        override fun popToRoot() {}
        override fun executeDeepLinkPendingCommands() {}
        override fun backToRoot() {}
        override fun newRootScreen(screen: AppScreen) { calls += "root ${describe(screen)}" }
        override fun goBack() {}
        override fun navigateToSingle(page: AppScreen.DeveloperPage) {}
        override fun openBottomSheet(screen: AppScreen) {}
        override fun newRootChain(vararg screens: AppScreen) {}
        override fun replaceScreen(screen: AppScreen) { calls += "replace ${describe(screen)}" }
        override fun openDialog(description: String, title: String) {}
        override fun exitFrom(page: AppScreen.ActivatePartialPaymentStartPage) {}
    }

    /**
     * Screen name plus the tab or the QR link, for example BottomNavigation(PAYMENTS); any other
     * argument type adds nothing.
     */
    private fun describe(screen: AppScreen) = screen.screenName + when (val args = screen.args) {
        is BottomNavigationArgs -> "(${args.tab})"
        is ScanLoadingArgs -> "(${args.qrLink})"
        else -> ""
    }

    private val processor = DeepLinkProcessorImpl(
        RuntimeEnvironment.getApplication(),
        object : PartialLogger {
            override fun logTagged(tag: String, message: String) {}
            override fun logError(message: String) {}
        },
        object : DeepLinkKeyConverter { override fun convert(key: String) = key },
        navigation
    )

    /**
     * Returns the status handed to the callback, which has to be called before process returns;
     * otherwise the result is null.
     */
    private fun process(link: String, loginFirst: Boolean = false): DeepLinkProcessStatus? {
        var status: DeepLinkProcessStatus? = null
        processor.process(Uri.parse(link), loginFirst) { status = it }
        return status
    }

    @Test
    fun linkOpenedBeforeSignInWaitsBehindAuth() {
        // sessionActive is read from a global holder, so the test sets it before processing.
        SessionStateHolder.sessionActive = false
        assertEquals(DeepLinkProcessStatus.PROCESSED, process("https://service.example/anything"))
        // Before sign-in, the processor goes back, makes Auth the root and queues the payments tab
        // to open once the user has signed in.
        assertEquals(listOf("back", "root Auth", "pending BottomNavigation(PAYMENTS)"), calls)
    }

    @Test
    fun linksOfEachKindOpenTheirScreenInAnActiveSession() {
        SessionStateHolder.sessionActive = true
        val qr = "https://qr.nspk.ru/AS1000123?type=02&sum=100"
        // The QR link travels Base64-encoded in the link parameter, and NO_WRAP keeps the encoding
        // on one line; the expected ScanLoading argument is the decoded original.
        process("https://service.example/pay?link=" + Base64.encodeToString(qr.toByteArray(), Base64.NO_WRAP))
        // For the sbp scheme, the expected ScanLoading argument is the same link with an https
        // scheme.
        process("sbp://qr.nspk.ru/AS1000123?type=01")
        process("chat://SUPPORT")
        // This host is expected to make Auth the new root even while a session is active.
        process("https://card.example/any")
        assertEquals(
            listOf(
                "replace ScanLoading($qr)",
                "replace ScanLoading(https://qr.nspk.ru/AS1000123?type=01)",
                "replace BottomNavigation(CHAT)",
                "root Auth",
            ),
            calls
        )
    }

    @Test
    fun unknownAppLinkIsReportedNotFoundAndForeignLinkNotProcessed() {
        // An app link with an unknown key is handled without navigating anywhere, and a scheme the
        // processor does not handle is reported as NOT_PROCESSED.
        assertEquals(DeepLinkProcessStatus.PROCESSED_BUT_NOT_FOUND, process("zenrolio://NOWHERE"))
        assertEquals(DeepLinkProcessStatus.NOT_PROCESSED, process("mailto:someone@example.com"))
        assertEquals(emptyList<String>(), calls)
    }
}
