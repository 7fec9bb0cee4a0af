/*
 * Immutable merchant record; only id, type, enabled, title and category are required, while URL,
 * variants, placement, tips and subscription extras may be null.
 */
package ru.zenrolio.merchant.impl.data.repository.model

data class MerchantDetailsModel(

    val id: String,
    val type: MerchantOnlineType,
    val enabled: Boolean,
    val title: String,
    val category: String,
    val url: String?,
    val variants: List<Any>?,
    val placement: PlacementModel?,
    val tips: TipsModel?,
    val partsButton: PartsButtonSubscriptionMerchantModel?,
    val subscriptionBanner: MerchantSubscriptionBannerModel?

)
