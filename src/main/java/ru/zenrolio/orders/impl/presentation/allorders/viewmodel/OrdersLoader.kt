/*
 * Loads the data for the all-orders screen of OrdersViewModel. It prepares orders on the IO
 * dispatcher, then sends a metrics event saying which kinds of orders exist, fetches the scoring
 * status and applies the filter on the main dispatcher. All of this state lives in the model.
 */
package ru.zenrolio.orders.impl.presentation.allorders.viewmodel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderOnlineType

@Suppress("TooGenericExceptionCaught")
internal class OrdersLoader(
    private val model: OrdersViewModel,
    private val filter: FilterOrder?,
    private val forceUpdate: Boolean
) {

    suspend fun load() {
        withContext(model.dispatchers.ioDispatcher) {
            model.prepareOrders()
        }
        // Collecting, metrics and the scoring fetch share one runCatching, so any failure skips
        // the success branch. A CancellationException is rethrown so cancellation still
        // propagates; other errors are dropped.
        runCatching {
            combine(
                model.interactor.repository.getActiveOrders(),
                model.interactor.repository.getArchivedOrders()
            ) { regularOrders, secondaryOrders ->
                val plaitOrders = when {
                    // "no" only when both lists are empty.
                    regularOrders.isEmpty() && secondaryOrders.isEmpty() -> "no"
                    else -> "yes"
                }

                // For example, one OFFLINE active order and no archived orders give orders_plait
                // "yes", po_karte "no" and sbp "yes".
                val plaitPokarteOrders = when {
                    regularOrders.any { it.orderOnlineType == OrderOnlineType.ONLINE } ||
                        secondaryOrders.any { it.orderOnlineType == OrderOnlineType.ONLINE } -> "yes"

                    else -> "no"
                }

                val plaitSbpOrders = when {
                    regularOrders.any { it.orderOnlineType == OrderOnlineType.OFFLINE } ||
                        secondaryOrders.any { it.orderOnlineType == OrderOnlineType.OFFLINE } -> "yes"

                    else -> "no"
                }

                val params = mutableMapOf<String, String?>(
                    "orders_plait" to plaitOrders,
                    "orders_plait_po_karte" to plaitPokarteOrders,
                    "orders_plait_sbp" to plaitSbpOrders
                )
                model.metricsWrapperProvider.sendEventWithParams(
                    eventName = model.resourcesProvider.getString(R.string.metrics_screen_name_all_orders),
                    params = params,
                    false
                )
            }.collect()
            // This runs only after collect returns, that is, once both order flows have completed.
            model.interactor.paymentsProvider.getScoringStatus()
        }.onSuccess { response ->
            withContext(model.dispatchers.mainDispatcher) {
                model.scoringStatus = response
                // scoringStatus is set first, so the filter sees the new value.
                model.applyFilter(filter, forceUpdate)
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
        }
    }
}
