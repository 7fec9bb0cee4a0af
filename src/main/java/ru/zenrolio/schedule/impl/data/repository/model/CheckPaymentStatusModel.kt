/*
 * Payment status result: a typed PaymentStatus plus nullable details that may be absent.
 */
package ru.zenrolio.schedule.impl.data.repository.model

data class CheckPaymentStatusModel(
    val status: PaymentStatus,
    val tsp: String?,
    val amount: Number?,
    val purpose: String?,
    val redirectUrl: String?,
    val iconUrlSbp: String?,
)
