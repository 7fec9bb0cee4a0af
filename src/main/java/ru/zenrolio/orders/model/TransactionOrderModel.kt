/*
 * Counts an order's total and completed transactions, with an optional next date string.
 */
package ru.zenrolio.orders.model

data class TransactionOrderModel(
    val total: Int,
    val completed: Int,
    val nextDate: String?,
)
