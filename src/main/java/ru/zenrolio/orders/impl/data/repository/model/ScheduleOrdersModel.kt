/*
 * One scheduled payment of an order; refund and card number can be null.
 */
package ru.zenrolio.orders.impl.data.repository.model

data class ScheduleOrdersModel(
    val id: Int,
    val status: StatusTypePayment,
    val date: String,
    val amount: Float,
    val refund: Float?,
    val panCardNumber: String?,
)
