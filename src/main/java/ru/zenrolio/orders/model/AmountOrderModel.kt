/*
 * Carries an order's total, paid and remaining sums as Float values.
 */
package ru.zenrolio.orders.model

data class AmountOrderModel(
    val total: Float,
    val paid: Float,
    val remaining: Float,
)
