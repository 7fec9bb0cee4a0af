package ru.zenrolio.orders.impl.domain.orders

interface OrdersRepository {

    /**
     * Returns nothing, so loaded orders are never passed back to callers.
     */
    suspend fun fetchOrders()

    fun getActiveOrders(): Any

    fun getArchivedOrders(): Any

    suspend fun loadOrderDetails(orderId: String): Any?

    fun clear()
}
