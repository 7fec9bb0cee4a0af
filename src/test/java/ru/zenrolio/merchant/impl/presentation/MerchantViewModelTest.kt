/*
 * Drives the merchants list and the shop details view models against StandIn.server. It uses a
 * real Retrofit MerchantApi, an in-memory Room MerchantDatabase, and the real mappers, repository
 * and interactor, with proxy stubs for everything else. The list test waits for cards, checks that
 * the same merchants were written to the database, and clicks one. It then feeds the screen
 * arguments from that click into MerchantDetailsViewModel.
 */
package ru.zenrolio.merchant.impl.presentation

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.historyOperations.StandInSession
import ru.zenrolio.host.StandIn
import ru.zenrolio.merchant.impl.data.local.MerchantDatabase
import ru.zenrolio.merchant.impl.data.local.MerchantLocalStorageImpl
import ru.zenrolio.merchant.impl.data.mapper.LogoDtoToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantDbToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantDetailsDtoToModelMapper_Factory
import ru.zenrolio.merchant.impl.data.mapper.MerchantDtoToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantModelToDbMapper
import ru.zenrolio.merchant.impl.data.mapper.PlacementDtoToModelMapper
import ru.zenrolio.merchant.impl.data.repository.MerchantRepositoryImpl
import ru.zenrolio.merchant.impl.data.retrofit.MerchantApi
import ru.zenrolio.merchant.impl.data.retrofit.MerchantRemoteStorageImpl
import ru.zenrolio.merchant.impl.domain.MerchantInteractor
import ru.zenrolio.merchant.impl.presentation.allshops.mapper.MerchantModelToCardRowMapper
import ru.zenrolio.merchant.impl.presentation.allshops.model.MerchantsScreenData
import ru.zenrolio.merchant.impl.presentation.allshops.viewmodel.MerchantViewModel
import ru.zenrolio.merchant.impl.presentation.delegate.MerchantCardRow
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantArgs
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantDetailsScreenData
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.viewmodel.MerchantDetailsViewModel
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl
import ru.zenrolio.ui.delegates.DescriptionRow

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantViewModelTest {

    /**
     * Last screen passed to navigateTo; the test reads it to get the details arguments.
     */
    private var opened: AppScreen? = null
    /**
     * Keeps only navigateTo; every other navigation call gets the stub's default answer.
     */
    private val navigation = stub<NavigationDelegate> { name, args ->
        if (name == "navigateTo") opened = args[0] as AppScreen
        null
    }

    /**
     * getString variants and getQuantityString answer "res:" plus their first argument, so
     * resource id 42 gives "res:42". getDrawable answers an empty ColorDrawable, and anything else
     * falls back to the stub defaults.
     */
    private val resources = stub<ru.zenrolio.resources.ResourcesProvider> { name, a ->
        when {
            name.startsWith("getString") || name == "getQuantityString" -> "res:${a[0]}"
            name == "getDrawable" -> android.graphics.drawable.ColorDrawable()
            else -> null
        }
    }

    /**
     * Lazy, so a single in-memory database per test instance is shared by the interactor's local
     * storage and by waitForSaved.
     */
    private val database by lazy {
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MerchantDatabase::class.java).build()
    }

    /**
     * Built on first use. Its base URL comes from StandIn.server.url() and its HTTP client from
     * StandInSession.client.
     */
    private val interactor by lazy {
        val api = Retrofit.Builder().baseUrl(StandIn.server.url()).client(StandInSession.client)
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MerchantApi::class.java)
        val remote = MerchantRemoteStorageImpl(
            api, MerchantDtoToModelMapper(LogoDtoToModelMapper(), PlacementDtoToModelMapper()), MerchantDetailsDtoToModelMapper_Factory().get()
        )
        // Local storage reads and writes the same database that the test later queries.
        val local = MerchantLocalStorageImpl(database, stub(), MerchantModelToDbMapper(), MerchantDbToModelMapper())
        MerchantInteractor(MerchantRepositoryImpl(remote, local, RepositoryTimeManagerImpl()), stub())
    }

    /**
     * Re-checks the condition after each main-looper idle and 10 ms sleep, since network and Room
     * work finish off the main thread. After 10 seconds, check throws IllegalStateException with
     * "no data in 10 s".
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
    fun shopsTabListsTheServersShopsAndOpensOneWithItsOffer() {
        val localization = stub<ru.zenrolio.localization.api.LocalizationProvider> { _, args -> "loc:${args[0]}" }
        // The config stub answers false to getConfigDefault and null to anything else.
        val model = MerchantViewModel(
            interactor, navigation, localization, MerchantModelToCardRowMapper(localization, navigation),
            resources, stub { name, _ -> if (name == "getConfigDefault") false else null }, MainDispatchers, stub()
        )
        model.onLoadData()
        // Keeps waiting while the value is null, is not MerchantsScreenData, or has an empty
        // merchants list.
        waitFor { (model.screenState.liveData.value as MerchantsScreenData?)?.merchants?.isNotEmpty() == true }
        val cards = (model.screenState.liveData.value as MerchantsScreenData).merchants.filterIsInstance<MerchantCardRow>()
        assertTrue(cards.map { it.data.title }.containsAll(listOf("Электромир", "Книжная лавка")))
        // the page was kept in the local store as well
        assertEquals(cards.size, waitForSaved())

        // The card's click callback navigates, which sets opened. The !! fails if the card has no
        // callback.
        cards.first { it.data.title == "Электромир" }.data.itemClickedCallback!!.callback.invoke()
        // Throws ClassCastException if the click opened any screen other than MerchantDetails.
        val args = (opened as AppScreen.MerchantDetails).args as MerchantArgs

        // args must be set before onLoadData, which loads the shop those args name.
        val details = MerchantDetailsViewModel(interactor, navigation, localization, resources, MainDispatchers, stub())
        details.args = args
        details.onLoadData()
        waitFor { details.screenData.liveData.value != null }
        val screen = details.screenData.liveData.value as MerchantDetailsScreenData
        assertTrue(screen.infoRows.filterIsInstance<DescriptionRow>().any { it.data.text == "Электромир" })
        // the shop has a site, so the go-to-shop button is shown, and it opens that site
        assertTrue(screen.titleButtonShop != null)
        // shopName holds the shop's site URL, which the go-to-shop button opens.
        assertEquals("https://shop1.example/", details.shopName)
    }

    /**
     * A single blocking read that sums the merchants stored under "offline", "online" and
     * "everywhere". A merchant saved under any other type is not counted, so the equality with the
     * card count would fail.
     */
    private fun waitForSaved(): Int = kotlinx.coroutines.runBlocking {
        database.merchantDao().getMerchantsByType("offline").size + database.merchantDao().getMerchantsByType("online").size +
            database.merchantDao().getMerchantsByType("everywhere").size
    }
}
