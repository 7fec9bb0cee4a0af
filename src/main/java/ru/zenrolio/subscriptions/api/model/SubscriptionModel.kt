/*
 * One subscription's id, name and flags, with optional PartsButtonSubscriptionModel and
 * BottomsheetSubscriptionModel content.
 */
package ru.zenrolio.subscriptions.api.model

class SubscriptionModel(
    val id: Number,
    val name: String,
    cost: Number,
    val isActive: Boolean,
    val isRenewable: Boolean,
    val partsButton: PartsButtonSubscriptionModel?,
    val bottomsheet: BottomsheetSubscriptionModel?,
)
