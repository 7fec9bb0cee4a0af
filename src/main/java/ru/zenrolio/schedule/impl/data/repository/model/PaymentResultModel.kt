/*
 * Wraps the nullable payment identifier returned after a payment request.
 */
package ru.zenrolio.schedule.impl.data.repository.model

data class PaymentResultModel(
    val paymentId: String?,
)
