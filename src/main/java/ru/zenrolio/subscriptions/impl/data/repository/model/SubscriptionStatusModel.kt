/*
 * Immutable result that pairs a SubscriptionStatus with a non-null title and text.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class SubscriptionStatusModel(
    val status: SubscriptionStatus,
    val title: String,
    val text: String
)
