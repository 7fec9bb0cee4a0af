/*
 * Pairs an order's total refund amount with the part already processed.
 */
package ru.zenrolio.orders.impl.data.repository.model

data class RefundsOrdersModel(
    val total: Float,
    val processed: Float,
)
