/*
 * Gson JSON model for a subscription promo banner. It combines display text with a required
 * SubscriptionInfoDto and an optional bottom sheet model from the subscriptions API module.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName
import ru.zenrolio.subscriptions.api.BottomsheetSubscriptionDto

/**
 * The title, type, background image and subscription info are required. The text and bottom sheet
 * may be absent.
 */
class MerchantSubscriptionBannerDto
(
    @SerializedName("bottomsheet") val bottomsheetSubscription: BottomsheetSubscriptionDto?,
    @SerializedName("image_background") val imageBackground: String,
    @SerializedName("subscription_info") val subscriptionInfo: SubscriptionInfoDto,
    @SerializedName("text") val text: String?,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
)
