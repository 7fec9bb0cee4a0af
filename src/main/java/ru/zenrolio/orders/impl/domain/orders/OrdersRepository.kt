/*
 * Declares the orders data contract that OrdersProviderImpl and OrdersInteractor delegate to.
 */
package ru.zenrolio.orders.impl.domain.orders

import kotlinx.coroutines.flow.Flow
import ru.zenrolio.orders.impl.data.repository.model.OrderMoreInfoModel
import ru.zenrolio.orders.model.OrderModel

internal interface OrdersRepository {

    /**
     * Backs OrdersProviderImpl.loadOrders and returns Unit, so it yields no orders directly.
     */
    suspend fun fetchOrders()

    fun getActiveOrders(): Flow<List<OrderModel>>

    fun getArchivedOrders(): Flow<List<OrderModel>>

    suspend fun loadOrderDetails(orderId: String): OrderMoreInfoModel

    fun clear()
}
