/*
 * Drives the orders list view model against an interactor whose repository returns fixed flows of
 * active and archived orders, then reads the rendered rows back out of its screen data. Each test
 * first sets the selected filter in the shared in-memory storage, then calls loadData and drains
 * the main looper so the posted screen data exists before rows are read. The text providers return
 * marked strings, such as a loc: prefix or a count followed by days, so the assertions can tell
 * which formatting branch each date took.
 */
package ru.zenrolio.orders.impl.presentation.allorders.viewmodel

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.date.core.extensions.today
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.impl.domain.orders.OrdersInteractor
import ru.zenrolio.orders.impl.domain.orders.OrdersRepository
import ru.zenrolio.orders.impl.presentation.allorders.model.OrdersScreenData
import ru.zenrolio.orders.impl.presentation.delegates.CardOrderRow
import ru.zenrolio.orders.impl.storage.OrdersSelectedTypeInMemoryStorage
import ru.zenrolio.orders.model.AmountOrderModel
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.orders.model.StatusOrder
import ru.zenrolio.orders.model.TransactionOrderModel
import ru.zenrolio.orders.stub
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView.TypeOfDataPayment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersViewModelTest {

    /**
     * Handed to stub as the navigation dependency; the assertions read its entries as the text of
     * each navigation call.
     */
    private val navigation = mutableListOf<String>()

    /**
     * Builds an active-status online order whose id also goes into two of its text fields;
     * nextDate is the next payment date, and date is the purchase date, which defaults to today,
     * so only an explicit date carries another year. The transaction and amount values are the
     * same for every order.
     */
    private fun order(id: String, filter: FilterOrder, nextDate: String?, date: String = today().toString()) = OrderModel(
        id, "A-$id", StatusOrder.ACTIVE, filter, OrderOnlineType.ONLINE, date, "Shop $id", false, false,
        TransactionOrderModel(4, 1, nextDate), AmountOrderModel(4000f, 1000f, 3000f)
    )

    private fun viewModel(active: List<OrderModel>, archived: List<OrderModel>): OrdersViewModel {
        // Only the two order-list calls are answered; any other repository call gets null from the
        // lambda.
        val repository = stub<OrdersRepository> { name, _ ->
            when (name) {
                "getActiveOrders" -> flowOf(active)
                "getArchivedOrders" -> flowOf(archived)
                else -> null
            }
        }
        // Answers getScoringStatus with APPROVED and every other call with null.
        val payments = stub<PaymentsProvider> { name, _ -> if (name == "getScoringStatus") ScoringStatus.APPROVED else null }
        // The text stubs mark their output in different ways: one prefixes loc: to its first
        // argument, one renders getQuantityString as the count followed by days and anything else
        // as res: plus the first argument, and one appends RUB to an amount.
        return OrdersViewModel(
            OrdersInteractor(repository, payments), stub(navigation),
            stub { _, args -> "loc:${args[0]}" },
            stub { name, args -> if (name == "getQuantityString") "${args[1]} days" else "res:${args[0]}" },
            MainDispatchers, stub { _, args -> "${args[0]} RUB" }, stub()
        )
    }

    /**
     * Runs every task queued on the Robolectric main looper, so work the view model posted there
     * has finished before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Casts the current screen data and every row to the expected types; a null value or another
     * row type fails the test with a cast error.
     */
    private fun rows(model: OrdersViewModel) =
        (model.ordersScreenData.liveData.value as OrdersScreenData).orders.map { it as CardOrderRow }

    @Test
    fun ordersTabListsActiveThenArchivedOrdersAndOpensOne() {
        // The selected filter is held in a shared object that outlives a single test, so each test
        // sets it before building the view model.
        OrdersSelectedTypeInMemoryStorage.selectedFilter = FilterOrder.ACTIVE
        val model = viewModel(
            listOf(order("1", FilterOrder.ACTIVE, today().plusDays(1).toString()), order("2", FilterOrder.ACTIVE, null)),
            listOf(order("9", FilterOrder.ARCHIVED, null)),
        )
        model.loadData()
        idle()
        // Active orders are expected in the order the repository gave them, and the archived order
        // is expected to be absent.
        assertEquals(listOf("1", "2"), rows(model).map { it.id })

        // Switching the filter posts a new list, so the looper is drained again before the rows
        // are read.
        model.applyFilter(FilterOrder.ARCHIVED)
        idle()
        assertEquals(listOf("9"), rows(model).map { it.id })

        // Invokes the row's click callback directly, and the assertion then expects a navigateTo
        // entry that mentions OrderDetails.
        rows(model).single().data.itemClickedCallback!!.callback()
        assertTrue(navigation.last(), navigation.last().startsWith("navigateTo(") && "OrderDetails" in navigation.last())
    }

    @Test
    fun nextPaymentIsTodayTomorrowNearOrADate() {
        OrdersSelectedTypeInMemoryStorage.selectedFilter = FilterOrder.ACTIVE
        val model = viewModel(
            listOf(
                order("t", FilterOrder.ACTIVE, today().plusDays(1).toString()),
                order("n", FilterOrder.ACTIVE, today().plusDays(5).toString()),
                order("f", FilterOrder.ACTIVE, "2031-03-09", date = "2020-01-02"),
            ),
            emptyList(),
        )
        model.loadData()
        idle()
        // The destructuring relies on the rows keeping the repository order: tomorrow, five days
        // ahead, then a date years away.
        val (tomorrow, near, far) = rows(model).map { it.data }
        // Tomorrow goes through the localization stub, so only its loc: prefix is checked.
        assertTrue(tomorrow.dataOfNextPayment!!.dateOfNextPayment.startsWith("loc:"))
        // Five days ahead takes the quantity-string branch, which the resources stub renders as
        // the count plus days.
        assertEquals("5 days", near.dataOfNextPayment!!.dateOfNextPayment)
        assertEquals(TypeOfDataPayment.NEAR_PAYMENT, near.dataOfNextPayment!!.typeOfNextPayment)
        // another year keeps the year in both the next payment and the purchase date
        assertTrue(far.dataOfNextPayment!!.dateOfNextPayment.endsWith("2031"))
        assertEquals(TypeOfDataPayment.DEFAULT_PAYMENT, far.dataOfNextPayment!!.typeOfNextPayment)
        assertTrue(far.dataOfBought.endsWith("2020"))
    }
}
