package ru.zenrolio.orders.impl.presentation.allorders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.zenrolio.extensions.core.catchUnauthorizedErrorOpenPinCode
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.orders.api.model.OrderDetailsArgs
import ru.zenrolio.orders.impl.domain.orders.OrdersInteractor
import ru.zenrolio.orders.impl.presentation.allorders.model.EmptyViewScreenData
import ru.zenrolio.orders.impl.presentation.allorders.model.OrdersScreenData
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel
import java.util.concurrent.CancellationException

internal class OrdersViewModel(
    private val interactor: OrdersInteractor,
    private val navigationDelegate: NavigationDelegate,
    private val refreshingFlag: LiveDataCreator<Boolean>,
    private val ordersScreenData: LiveDataCreator<OrdersScreenData>,
    private val emptyScreenData: LiveDataCreator<EmptyViewScreenData>,
    private val spannableInfo: LiveDataCreator<Event<ErrorModel>>,
) : ViewModel() {

    private var scoringStatus: ScoringStatus? = null
    private var filterOrder: FilterOrder = FilterOrder.ACTIVE

    private var archivedOrdersJob: Job? = null


    /**
     * Returns a lambda, so navigation happens only when the returned function is invoked, not when
     * orderClick is called.
     */
    private fun orderClick(order: OrderModel) = {
        navigationDelegate.navigate(AppScreen.OrderDetails(OrderDetailsArgs(order.id)))
    }

    private suspend fun CoroutineScope.showRefreshing() {
        refreshingFlag.setValue(true)
    }

    private suspend fun CoroutineScope.loadArchivedOrders(forceUpdate: Boolean) {
        // Fetched at most once per view model; a failed call leaves it null, so the next load
        // tries again.
        if (scoringStatus == null) {
            runCatching { interactor.paymentsProvider.getScoringStatus() }
                .onSuccess { scoringStatus = it }
        }
        // The flow is collected in viewModelScope, so this function returns without waiting for
        // any rows.
        interactor.repository.getArchivedOrders()
            .onStart { loadArchivedOrdersOnStart(forceUpdate) }
            .onCompletion { loadArchivedOrdersOnCompletion() }
            .map(::modelToRow)
            .distinctUntilChanged()
            .onEach { rows ->
                // отменяем job, если мы действительно приняли список архивных заказов
                if (filterOrder == FilterOrder.ACTIVE) {
                    archivedOrdersJob?.cancel()
                    // This cancels the children of the receiver scope's context, not the collector
                    // launched below.
                    coroutineContext.cancelChildren()
                }

                if (rows.isNotEmpty()) {
                    updateOrdersScreen(OrdersScreenData(rows))
                    emptyScreenData.setValue(
                        EmptyViewScreenData(
                            head = "",
                            visiblePromoHalva = true,
                        )
                    )
                } else {
                    // The empty list is pushed first so rows from an earlier load do not stay on
                    // screen behind the empty view.
                    updateOrdersScreen(OrdersScreenData(emptyList()))
                    updateEmptyScreen()
                }
            }
            .catchUnauthorizedErrorOpenPinCode(navigationDelegate)
            .catch { exception ->
                if (exception is CancellationException) throw exception
                // Cancellation is rethrown above, so only real failures clear the spinner and post
                // a one-shot error event.
                refreshingFlag.setValue(false)
                spannableInfo.setValue(Event(ErrorModel(exception.message)))
            }
            .launchIn(viewModelScope)
    }
}
