/*
 * Maps a subscription banner in which only content is non-null; both buttons, the prompt, end
 * date, title, id and the client_has_subs flag may all be absent.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * subscription_id is typed Int here, while ChangeActionBySubscriptionRequestBody sends it as a
 * String.
 */
class SubscriptionBannerDto(
    @SerializedName("button_one")
    val buttonOne: ButtonBannerDto?,
    @SerializedName("button_two")
    val buttonTwo: ButtonBannerDto?,
    @SerializedName("client_has_subs")
    val clientHasSubs: Boolean?,
    @SerializedName("content")
    val content: String,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("prompt")
    val prompt: PromptDto?,
    @SerializedName("subscription_id")
    val subscriptionId: Int?,
    @SerializedName("title")
    val title: String?,
)
