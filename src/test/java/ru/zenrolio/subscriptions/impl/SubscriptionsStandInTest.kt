/*
 * Builds the real subscriptions Dagger component from a stubbed SubscriptionsDeps and runs it
 * against the StandIn server. The deps stub answers each getter by method name: base URL, session
 * client, main dispatchers and string stubs. Any other getter returns null. One test calls the
 * provider's suspend methods for the premium and shop banners. The other takes the view model
 * factory from the component, loads the pay screen for subscription 1, and checks the agreement
 * row and the disabled pay button.
 */
package ru.zenrolio.subscriptions.impl

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.historyOperations.StandInSession
import ru.zenrolio.host.StandIn
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.PremiumStatus
import ru.zenrolio.subscriptions.impl.di.DaggerSubscriptionsComponent
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayScreenData
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayViewModel
import ru.zenrolio.ui.delegates.CheckboxWithTextRow

/**
 * The subscriptions graph as the app builds it (its Dagger component over SubscriptionsDeps),
 * against the stand-in server, for the seeded customer who has no subscription yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionsStandInTest {

    private val navigation = mutableListOf<String>()

    /**
     * Lazy, so each test instance creates the component once, on first use. Getters the graph asks
     * for that are not listed get null.
     */
    private val component by lazy {
        val deps = stub<SubscriptionsDeps> { name, _ ->
            when (name) {
                "getBaseUrl" -> BaseUrl(StandIn.server.url(), false)
                "getOkHttpClient" -> StandInSession.client
                "getDispatchersContainer" -> MainDispatchers
                "getNavigationDelegate" -> stub<ru.zenrolio.navigation.core.NavigationDelegate>(navigation)
                "getResourcesProvider" -> stub<ru.zenrolio.resources.ResourcesProvider> { n, a -> if (n.startsWith("getString")) "res:${a[0]}" else null }
                "getLocalizationProvider" -> stub<ru.zenrolio.localization.api.LocalizationProvider> { _, a -> "loc:${a[0]}" }
                "getMetricsWrapperProvider" -> stub<ru.zenrolio.metrics.api.MetricsWrapperProvider>()
                "getRawResourceProvider" -> object : RawResourceProvider() {
                    // Both raw-resource loaders throw, so a test fails loudly if the graph reads a
                    // raw file instead of calling the server.
                    override fun <T> loadResourceList(modelClass: Class<T>, res: Int): List<T> = error("the server path reads no raw file")
                    override fun <T> loadResource(modelClass: Class<T>, res: Int): T = error("the server path reads no raw file")
                }
                else -> null
            }
        }
        DaggerSubscriptionsComponent.factory().create(deps)
    }

    /**
     * Idles the main looper every 10 ms and fails once 10 s have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no data in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun providerReadsTheOfferAndTheShopBannerFromTheServer() = runBlocking {
        // The suspend provider methods run inside runBlocking, so no looper idling is needed.
        val provider = component.getSubscriptionsProvider()
        val banner = provider.getPremiumMainBanner()
        assertEquals(PremiumStatus.AVAILABLE, banner.status)
        assertEquals("1", banner.subscriptionId)
        assertEquals("Магазины-партнёры", provider.getShopBanner().title)
    }

    @Test
    fun payScreenShowsTheServersAgreementAndWaitsForItsCheckbox() {
        // The cast to SubscriptionsComponentImpl gives access to viewModelFactoryProvider. The
        // factory then builds the view model with its injected dependencies.
        val factory = (component as DaggerSubscriptionsComponent.SubscriptionsComponentImpl)
            .viewModelFactoryProvider.get() as ViewModelProvider.Factory
        val model = factory.create(SubscriptionsPayViewModel::class.java)
        // args are set before onLoadData, which loads the offer for subscription id 1.
        model.args = SubscriptionsPayArgs(subscriptionId = "1")
        model.onLoadData()
        waitFor { model.screenData.liveData.value != null }

        val data = model.screenData.liveData.value as SubscriptionsPayScreenData
        val agreement = data.rows.filterIsInstance<CheckboxWithTextRow>().single().data.text
        // The assertion message is the agreement text itself, shown when the document path is
        // missing.
        assertTrue(agreement, agreement.contains("static/doc/premium.pdf"))
        // paying stays off until the agreement is checked
        assertEquals(false, data.button.isEnabled)
    }
}
