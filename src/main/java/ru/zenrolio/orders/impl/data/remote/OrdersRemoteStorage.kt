/*
 * Declares the suspending remote calls that return active orders, archived orders and one order's
 * detailed info.
 */
package ru.zenrolio.orders.impl.data.remote

import ru.zenrolio.orders.impl.data.repository.model.OrderMoreInfoModel
import ru.zenrolio.orders.model.OrderModel

internal interface OrdersRemoteStorage {
    suspend fun getActiveOrders(): List<OrderModel>
    suspend fun getArchivedOrders(): List<OrderModel>
    suspend fun getOrderMoreInfo(id: String): OrderMoreInfoModel
}
