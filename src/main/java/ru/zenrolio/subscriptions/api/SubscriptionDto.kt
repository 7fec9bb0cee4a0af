/*
 * Gson target for one subscription. The id, name and cost stay lateinit, so reading any that were
 * never set throws. The class has a no-argument constructor, so Gson runs the field initializers:
 * both flags stay false and both nested blocks stay null when their keys are absent.
 */
package ru.zenrolio.subscriptions.api

import com.google.gson.annotations.SerializedName

class SubscriptionDto {
    @SerializedName("id")
    lateinit var id: Number

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("is_available")
    var isAvailable: Boolean = false

    @SerializedName("is_trial")
    var isTrial: Boolean = false

    @SerializedName("cost")
    lateinit var cost: Number

    @SerializedName("parts_button")
    var partsButton: PartsButtonSubscriptionDto? = null

    @SerializedName("bottomsheet")
    var bottomsheetSubscription: BottomsheetSubscriptionDto? = null
}
