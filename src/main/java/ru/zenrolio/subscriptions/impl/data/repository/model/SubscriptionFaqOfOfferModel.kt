/*
 * Immutable FAQ entry whose number, question and answer may each be null.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class SubscriptionFaqOfOfferModel(
    val faqNumber: String?,
    val question: String?,
    val answer: String?
)
