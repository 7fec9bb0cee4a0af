/*
 * Immutable subscription summary where cost is optional text and two flags mark availability and
 * trial.
 */
package ru.zenrolio.merchant.impl.data.repository.model

data class SubscriptionInfoModel(
    val id: String,
    val name: String,
    val cost: String?,
    val isAvailable: Boolean,
    val isTrial: Boolean
)
