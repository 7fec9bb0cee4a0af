/*
 * Title and text with a button; a plain class, so instances compare by identity.
 */
package ru.zenrolio.subscriptions.api.model

class SubscriptionBannerShortModel(
    val title: String,
    val text: String,
    val button: SubscriptionButtonModel,
)
