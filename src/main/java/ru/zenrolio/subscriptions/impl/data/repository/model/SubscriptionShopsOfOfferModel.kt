/*
 * Immutable shops block holding two subtitle and text pairs plus a list of logo strings; no field
 * is nullable.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class SubscriptionShopsOfOfferModel(
    val firstSubtitle: String,
    val firstText: String,
    val secondSubtitle: String,
    val secondText: String,
    val logos: List<String>
)
