/*
 * Holds a payment limit and available amount, either of which may be null.
 */
package ru.zenrolio.auth.impl.domain.model

class PaymentModel(
    val limit: Double?,
    val available: Double?
)
