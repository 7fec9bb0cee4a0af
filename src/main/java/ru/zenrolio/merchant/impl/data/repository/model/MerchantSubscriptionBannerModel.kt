/*
 * Describes a subscription banner with a required title and background image URL, plus an optional
 * type, subtitle, subscription info and bottom sheet; as a plain class, its equality is by
 * reference.
 */
package ru.zenrolio.merchant.impl.data.repository.model

import ru.zenrolio.subscriptions.api.model.BottomsheetSubscriptionModel

class MerchantSubscriptionBannerModel (
    val type: TypeSubscriptionBanner?,
    val title: String,
    val subtitle: String?,
    val imageBackgroundUrl: String,
    val subscriptionInfo: SubscriptionInfoModel?,
    val bottomsheetSubscription:BottomsheetSubscriptionModel?

)
