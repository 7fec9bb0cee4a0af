/*
 * Defines the local storage contract for reading active, archived or single orders, reading a
 * scoring status string and deleting all stored orders.
 */
package ru.zenrolio.orders.impl.data.local

import ru.zenrolio.orders.model.OrderModel

internal interface OrdersLocalStorage {

    suspend fun getActiveOrders(): List<OrderModel>
    suspend fun getArchivedOrders(): List<OrderModel>
    suspend fun getOrderById(id: String): OrderModel?
    suspend fun getStatusScoring(): String

    suspend fun clearOrders()
}
