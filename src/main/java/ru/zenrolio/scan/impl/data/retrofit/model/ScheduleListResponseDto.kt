/*
 * One schedule option in a check response, with an id, a percent, its scheduled payments and
 * optional subscription details built from DTOs of the subscriptions API.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName
import ru.zenrolio.subscriptions.api.SubscriptionBannerDto
import ru.zenrolio.subscriptions.api.SubscriptionButtonDto
import ru.zenrolio.subscriptions.api.SubscriptionDto

class ScheduleListResponseDto(
    @SerializedName("button") val button: SubscriptionButtonDto,
    @SerializedName("id") val id: String = "",
    @SerializedName("percent") val percent: Number = 0,
    @SerializedName("schedule") val schedule: List<SchedulePaymentResponseDto> = emptyList(),
    @SerializedName("subscription") val subscription: SubscriptionDto? = null,
    @SerializedName("subscription_banner") val subscriptionBanner: SubscriptionBannerDto? = null,
)
