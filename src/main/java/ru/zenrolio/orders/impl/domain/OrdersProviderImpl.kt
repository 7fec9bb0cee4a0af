/*
 * Exposes the orders repository as OrdersProvider: loading delegates to fetchOrders, and
 * refreshing delegates to clear.
 */
package ru.zenrolio.orders.impl.domain

import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.orders.impl.domain.orders.OrdersRepository

internal class OrdersProviderImpl(
    private val ordersRepository: OrdersRepository
) : OrdersProvider {

    override suspend fun loadOrders() = ordersRepository.fetchOrders()

    override fun refresh() = ordersRepository.clear()
}
