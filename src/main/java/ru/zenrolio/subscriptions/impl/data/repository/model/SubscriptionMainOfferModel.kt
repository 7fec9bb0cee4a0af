/*
 * Immutable offer page content. The title and the second, third and fourth subtitles are required.
 * The first subtitle, shops and both buttons may be null, and faq is a non-null list that may be
 * empty.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

/**
 * The id is typed as Number, so callers must convert it explicitly before using it as an integer
 * or a string.
 */
data class SubscriptionMainOfferModel(
    val id: Number?,
    val status: String?,
    val title: String,
    val firstSubtitle: String?,
    val priceBlock: SubscriptionPriceBlockOfOfferModel,
    val secondSubtitle: String,
    val shops: SubscriptionShopsOfOfferModel?,
    val thirdSubtitle: String,
    val fourthSubtitle: String,
    val faq: List<SubscriptionFaqOfOfferModel>,
    val firstButton: BodySubscriptionButtonOfOfferModel?,
    val secondButton: BodySubscriptionButtonOfOfferModel?
)
