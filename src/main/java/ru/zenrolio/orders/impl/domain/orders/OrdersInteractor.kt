package ru.zenrolio.orders.impl.domain.orders

import ru.zenrolio.payments.api.PaymentsProvider

/**
 * Receives the orders repository and a payments provider through its constructor.
 */
class OrdersInteractor(
    private val repository: OrdersRepository,
    private val paymentsProvider: PaymentsProvider
) {

}
