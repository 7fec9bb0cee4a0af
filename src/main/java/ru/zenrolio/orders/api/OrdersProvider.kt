package ru.zenrolio.orders.api

import androidx.paging.PagingData

/**
 * loadOrders suspends and returns one PagingData result; refresh does not suspend.
 */
interface OrdersProvider {
    suspend fun loadOrders(): PagingData<OrderUIModel>
    fun refresh()
}
