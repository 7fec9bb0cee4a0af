/*
 * Gson model of one FAQ entry; every field is nullable and faqNumber is read as a string.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class SubscriptionFaqOfOfferDto(
    @SerializedName("faq_number")
    val faqNumber: String?,
    @SerializedName("question")
    val question: String?,
    @SerializedName("answer")
    val answer: String?
)
