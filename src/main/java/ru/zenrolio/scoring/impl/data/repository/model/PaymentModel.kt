package ru.zenrolio.scoring.impl.data.repository.model

/**
 * The amounts may be null, and the class is compared by reference.
 */
class PaymentModel(
    val limit: Float?,
    val amountSpent: Float?,
)
