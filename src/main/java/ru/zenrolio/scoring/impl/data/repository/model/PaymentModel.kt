package ru.zenrolio.scoring.impl.data.repository.model

/**
 * The amount may be null, and the class is compared by reference.
 */
class PaymentModel(
    val amount: Float?
)
