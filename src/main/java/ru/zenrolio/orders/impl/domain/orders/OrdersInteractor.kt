package ru.zenrolio.orders.impl.domain.orders

import kotlinx.coroutines.flow.Flow
import ru.zenrolio.orders.impl.data.repository.model.OrderMoreInfoModel
import ru.zenrolio.orders.model.OrderModel
import ru.zenrolio.payments.api.PaymentsProvider

/**
 * Receives the orders repository and a payments provider through its constructor.
 */
internal class OrdersInteractor(
    val repository: OrdersRepository,
    val paymentsProvider: PaymentsProvider
) {
    /**
     * isDataCached is true once a list was shown; the orders are read from the server either way.
     */
    fun getActiveOrders(isDataCached: Boolean): Flow<List<OrderModel>> = repository.getActiveOrders()

    fun getArchivedOrders(isDataCached: Boolean): Flow<List<OrderModel>> = repository.getArchivedOrders()

    suspend fun getOrderMoreInfo(orderId: String): OrderMoreInfoModel = repository.loadOrderDetails(orderId)

}
