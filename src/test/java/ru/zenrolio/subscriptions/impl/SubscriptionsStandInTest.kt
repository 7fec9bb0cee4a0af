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
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.PremiumStatus
import ru.zenrolio.subscriptions.impl.di.DaggerSubscriptionsComponent
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayScreenData
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayViewModel
import ru.zenrolio.ui.delegates.AddCardButtonDelegateRow
import ru.zenrolio.ui.delegates.CheckboxWithTextRow

/**
 * The subscriptions graph as the app builds it (its Dagger component over SubscriptionsDeps),
 * against the stand-in server, for the seeded customer who has no card and no subscription yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionsStandInTest {

    private val navigation = mutableListOf<String>()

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
                "getRawResourceProvider" -> stub<ru.zenrolio.raw.RawResourceProvider>()
                else -> null
            }
        }
        DaggerSubscriptionsComponent.factory().create(deps)
    }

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
        val provider = component.getSubscriptionsProvider()
        val banner = provider.getPremiumMainBanner()
        assertEquals(PremiumStatus.AVAILABLE, banner.status)
        assertEquals("1", banner.subscriptionId)
        assertEquals("Магазины-партнёры", provider.getShopBanner().title)
    }

    @Test
    fun payScreenWithoutACardOffersToAddOneAndShowsTheAgreement() {
        val factory = (component as DaggerSubscriptionsComponent.SubscriptionsComponentImpl)
            .viewModelFactoryProvider.get() as ViewModelProvider.Factory
        val model = factory.create(SubscriptionsPayViewModel::class.java)
        model.args = SubscriptionsPayArgs(subscriptionId = "1")
        model.onLoadData()
        waitFor { model.screenData.liveData.value != null }

        val data = model.screenData.liveData.value as SubscriptionsPayScreenData
        assertTrue(data.rows.any { it is AddCardButtonDelegateRow })
        val agreement = data.rows.filterIsInstance<CheckboxWithTextRow>().single().data.text
        assertTrue(agreement, agreement.contains("static/doc/premium.pdf"))
        assertEquals("Привязать карту", data.button.buttonText)
        // paying stays off until the agreement is checked and a card is linked
        assertEquals(false, data.button.isEnabled)
    }
}
