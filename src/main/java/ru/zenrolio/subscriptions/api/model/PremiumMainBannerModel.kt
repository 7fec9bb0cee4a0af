/*
 * Ties a PremiumBannerModel to a subscription id and its PremiumStatus.
 */
package ru.zenrolio.subscriptions.api.model

data class PremiumMainBannerModel(
    val subscriptionId: String,
    val status: PremiumStatus,
    val banner: PremiumBannerModel,
)
