/*
 * Gson fills the banner's title, text and first button from the matching JSON keys. Reading a
 * field that the JSON did not set throws UninitializedPropertyAccessException.
 */
package ru.zenrolio.subscriptions.api

import com.google.gson.annotations.SerializedName

class SubscriptionBannerDto {

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("text")
    lateinit var text: String

    @SerializedName("first_button")
    lateinit var firstButton: SubscriptionButtonDto
}
