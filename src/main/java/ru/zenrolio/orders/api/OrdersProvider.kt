package ru.zenrolio.orders.api

/**
 * loadOrders suspends until the orders are loaded; refresh does not suspend.
 */
interface OrdersProvider {
    suspend fun loadOrders()
    fun refresh()
}
