/*
 * Unit-tests NavigationByUrlSelectorImpl with hand-written collaborators. The NavigationDelegate's
 * only effect is recording navigateTo screens. One object serves as both LocalizationProvider and
 * ResourcesProvider with fixed strings, and the logger is silent. Each test feeds a return URL
 * with InterceptTypeScoring naming the query parameter code. It checks that the parameter's value
 * is carried into a ScoringCheckCode screen, or that nothing is pushed when the parameter is
 * absent.
 */
package ru.zenrolio.screens.viewmodel

import android.graphics.drawable.Drawable
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.core.AfterNavigationAction
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.InterceptTypeScoring
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.api.ScoringCheckCodeArgs

/** The web page's return URL leads on to the next screen. */
@RunWith(RobolectricTestRunner::class)
class NavigationByUrlSelectorImplTest {

    private val pushed = mutableListOf<AppScreen>()

    /**
     * Every other navigation method is a no-op. A selector that used one of them instead of
     * navigateTo would leave pushed empty.
     */
    private val navigation = object : NavigationDelegate {
        override fun back() {}
        override fun addDeepLinkToPendingQueue(screen: AppScreen) {}
        override fun setAfterNavigationAction(afterNavigationAction: AfterNavigationAction) {}
        override fun performAfterNavigationActionIfExists(withName: String, action: () -> Unit) {}
        override fun navigateTo(screen: AppScreen) { pushed += screen }
        override fun backTo(screen: AppScreen) {}
        override fun openDeepLink(deepLink: String) {}
        override fun openPhone(phoneNumber: String) {}
        override fun popToRoot() {}
        override fun executeDeepLinkPendingCommands() {}
        override fun backToRoot() {}
        override fun newRootScreen(screen: AppScreen) {}
        override fun goBack() {}
        override fun navigateToSingle(page: AppScreen.DeveloperPage) {}
        override fun openBottomSheet(screen: AppScreen) {}
        override fun newRootChain(vararg screens: AppScreen) {}
        override fun replaceScreen(screen: AppScreen) {}
        override fun openDialog(description: String, title: String) {}
        override fun exitFrom(page: AppScreen.ActivatePartialPaymentStartPage) {}
    }

    /**
     * getString answers "s" plus the id and getStringByName echoes its input, so any text the
     * selector builds is predictable. The other members return zero, empty or null.
     */
    private val strings = object : LocalizationProvider, ResourcesProvider {
        override suspend fun loadLocalizations() {}
        override fun getString(id: Int): String = "s$id"
        override fun getStringByName(text: String): String = text
        override fun getString(id: Int, vararg args: Any?): String = "s$id"
        override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String = ""
        override fun getColor(id: Int): Int = 0
        override fun getDimensionPixelSize(id: Int): Int = 0
        override fun getDimension(): Int = 0
        override fun getDrawable(id: Int): Drawable? = null
        override fun getStringArray(): Array<String> = emptyArray()
    }

    /**
     * The same object is passed for both the localization and the resources parameters.
     */
    private val selector = NavigationByUrlSelectorImpl(navigation, strings, strings, object : PartialLogger {
        override fun logTagged(tag: String, message: String) {}
        override fun logError(message: String) {}
    })

    @Test
    fun scoringReturnUrlOpensTheCodeCheckWithItsCode() {
        // Robolectric supplies android.net.Uri, so Uri.parse works in this JVM test. The parameter
        // named by InterceptTypeScoring is read from the query, here giving 4242.
        selector.navigateByUri(Uri.parse("https://bank.example/back?code=4242"), InterceptTypeScoring("code"))
        val screen = pushed.single() as AppScreen.ScoringCheckCode
        assertEquals(ScoringCheckCodeArgs("4242"), screen.args)
    }

    @Test
    fun scoringReturnUrlWithoutTheCodeOpensNothing() {
        selector.navigateByUri(Uri.parse("https://bank.example/back"), InterceptTypeScoring("code"))
        // Without the query parameter, not a single screen is pushed.
        assertEquals(emptyList<AppScreen>(), pushed)
    }
}
