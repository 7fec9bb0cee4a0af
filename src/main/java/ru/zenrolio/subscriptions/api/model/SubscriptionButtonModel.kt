/*
 * Button text with an already parsed SubscriptionButtonAction; a plain class compared by identity.
 */
package ru.zenrolio.subscriptions.api.model

class SubscriptionButtonModel(
    val text: String,
    val action: SubscriptionButtonAction,
)
