package ru.zenrolio.historyOperations.impl.presentation

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.historyOperations.StandInSession
import ru.zenrolio.historyOperations.impl.data.mapper.DetailsOperationDtoToModelMapper
import ru.zenrolio.historyOperations.impl.data.mapper.HistoryOperationDtoToModelMapper
import ru.zenrolio.historyOperations.impl.data.remote.HistoryOperationsRemoteStorage
import ru.zenrolio.historyOperations.impl.data.repository.HistoryOperationsRepositoryImpl
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsApi
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsRemoteStorageImpl
import ru.zenrolio.historyOperations.impl.data.retrofit.model.HistoryOperationDto
import ru.zenrolio.historyOperations.impl.domain.HistoryOperationsInteractor
import ru.zenrolio.historyOperations.impl.domain.HistoryOperationsRepository
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsArgs
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsScreenData
import ru.zenrolio.historyOperations.impl.presentation.details.viewmodel.OperationDetailsViewModel
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsScreenData
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsViewModel
import ru.zenrolio.host.StandIn
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.ui.delegates.HistoryOperationsRow
import ru.zenrolio.ui.delegates.OperationStatusRow
import ru.zenrolio.ui.views.items.HistoryOperationsView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryOperationsViewModelTest {

    private val navigation = mutableListOf<String>()
    /**
     * The navigation stub sets this on each navigateTo call, and the first test reads the details
     * screen from it after a tap.
     */
    private var opened: AppScreen? = null

    private val interactor by lazy {
        val api = Retrofit.Builder().baseUrl(StandIn.server.url()).client(StandInSession.client)
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(HistoryOperationsApi::class.java)
        HistoryOperationsInteractor(
            HistoryOperationsRepositoryImpl(
                HistoryOperationsRemoteStorageImpl(api), HistoryOperationDtoToModelMapper(), DetailsOperationDtoToModelMapper()
            )
        )
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks so that results posted
     * there by background work get delivered. Past the deadline, check throws
     * IllegalStateException.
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
    fun historyListsTheServersOperationsByDayAndOpensOne() {
        val nav = stub<ru.zenrolio.navigation.core.NavigationDelegate>(navigation) { name, args ->
            if (name == "navigateTo") opened = args[0] as AppScreen
            null
        }
        val model = HistoryOperationsViewModel(
            MainDispatchers, stub { _, args -> "${args[0]} RUB" }, interactor,
            stub { _, args -> "loc:${args[0]}" }, nav, stub { name, a -> if (name.startsWith("getString")) "res:${a[0]}" else null }
        )
        model.onLoadData(isForceUpdate = false)
        waitFor { model.screenData.liveData.value != null }

        val data = model.screenData.liveData.value as HistoryOperationsScreenData
        val rows = data.rows.filterIsInstance<HistoryOperationsRow>()
        // the seeded customer paid parts of three orders; one was refunded
        assertTrue(rows.size >= 3)
        assertTrue(rows.any { it.data.valueOfPayment.startsWith("+") && it.data.typePayment == HistoryOperationsView.TypeOfPayment.GREEN_OPERATION })
        assertTrue(rows.any { it.data.valueOfPayment.startsWith("-") && it.data.typePayment == HistoryOperationsView.TypeOfPayment.BLACK_OPERATION })
        // a day header comes first, and only the last row has no divider
        assertTrue(data.rows.first() !is HistoryOperationsRow)
        // Keeping only rows with the divider off and mapping them to their flag gives [false] only
        // when exactly one operation row lacks a divider. Two such rows would give [false, false].
        assertEquals(listOf(false), rows.filter { !it.data.isDividerEnable }.map { it.data.isDividerEnable })

        val payment = rows.first { it.data.valueOfPayment.startsWith("-") }
        // The stored callback is cast to a no-argument function and invoked. Through the
        // navigation stub it sets opened, so the cast below fails if the tap opened another
        // screen.
        @Suppress("UNCHECKED_CAST")
        (payment.data.onClickCallback!!.callback as () -> Unit).invoke()
        val args = (opened as AppScreen.OperationDetails).args as OperationDetailsArgs

        val details = OperationDetailsViewModel(
            MainDispatchers, stub { _, a -> "${a[0]} RUB" }, interactor, stub { _, a -> "loc:${a[0]}" }, stub(), stub { name, a -> if (name.startsWith("getString")) "res:${a[0]}" else null }
        )
        // The arguments are set before loadData so the load works on the tapped operation.
        details.args = args
        details.loadData()
        waitFor { details.screenData.liveData.value != null }
        val status = (details.screenData.liveData.value as OperationDetailsScreenData).rows.filterIsInstance<OperationStatusRow>().single().data
        // the same operation: its shop, and a payment (D) shows a minus
        assertEquals(payment.data.nameOfShop, status.title)
        assertTrue(status.amount.startsWith("-"))
    }

    @Test
    fun anAmountInMillionsKeepsItsKopecks() {
        // A single debit (direction D) of 1234567.89, parsed by Gson into the DTO.
        val operation = Gson().fromJson(
            """{"type":"online","record_id":"op-1","amount":1234567.89,"direction":"D","value_date":"2026-01-15T10:00:00Z","description":""}""",
            HistoryOperationDto::class.java
        )
        // The storage answers fetchHistory with that one operation and null to anything else, so
        // exactly one operation row is expected.
        val storage = stub<HistoryOperationsRemoteStorage> { name, _ -> if (name == "fetchHistory") listOf(operation) else null }
        val model = HistoryOperationsViewModel(
            MainDispatchers, stub { _, args -> "${args[0]} RUB" },
            HistoryOperationsInteractor(HistoryOperationsRepositoryImpl(storage, HistoryOperationDtoToModelMapper(), DetailsOperationDtoToModelMapper())),
            stub { _, args -> "loc:${args[0]}" }, stub(), stub { name, a -> if (name.startsWith("getString")) "res:${a[0]}" else null }
        )
        model.onLoadData(isForceUpdate = false)
        waitFor { model.screenData.liveData.value != null }

        val row = (model.screenData.liveData.value as HistoryOperationsScreenData).rows.filterIsInstance<HistoryOperationsRow>().single()
        // The formatter stub yields "<amount> RUB", so the expected "-1234567.89 RUB" carries the
        // debit's minus and both kopeck digits.
        assertEquals("-1234567.89 RUB", row.data.valueOfPayment)
    }

    @Test
    fun aFailureWithoutAMessageStillEndsTheLoading() {
        // Every repository call throws an exception that has no message.
        val repository = stub<HistoryOperationsRepository> { _, _ -> throw IllegalStateException() }
        val model = HistoryOperationsViewModel(
            MainDispatchers, stub(), HistoryOperationsInteractor(repository),
            stub { _, args -> "loc:${args[0]}" }, stub(), stub()
        )
        model.onLoadData(isForceUpdate = false)
        waitFor { model.screenData.liveData.value != null }

        // The latest loading event carries false, and the screen data shows the empty placeholder.
        assertEquals(false, (model.isLoading.liveData.value as Event<*>).getContent())
        assertTrue((model.screenData.liveData.value as HistoryOperationsScreenData).showEmptyPlaceholder)
    }
}
