/*
 * Immutable button description with non-null text and action strings, compared by value.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class BodySubscriptionButtonOfOfferModel(
    val text: String,
    val action: String
)
