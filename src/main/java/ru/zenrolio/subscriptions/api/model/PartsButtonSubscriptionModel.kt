/*
 * An icon string paired with a TypeActionChip action.
 */
package ru.zenrolio.subscriptions.api.model

data class PartsButtonSubscriptionModel(
    val icon: String,
    val action: TypeActionChip,
)
