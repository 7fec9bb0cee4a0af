/*
 * Banner title and text with up to two optional buttons.
 */
package ru.zenrolio.subscriptions.api.model

data class PremiumBannerModel(
    val title: String,
    val text: String,
    val firstButton: ButtonModel?,
    val secondButton: ButtonModel?,
)
