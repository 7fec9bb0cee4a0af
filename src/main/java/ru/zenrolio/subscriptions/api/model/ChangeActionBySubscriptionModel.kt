/*
 * An error flag plus an optional message, secondary message and numeric code.
 */
package ru.zenrolio.subscriptions.api.model

data class ChangeActionBySubscriptionModel(
    val isError: Boolean,
    val message: String?,
    val secondaryMessage: String?,
    val code: Int?
)
