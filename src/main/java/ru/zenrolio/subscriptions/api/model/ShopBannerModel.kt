/*
 * Shop banner title and text, an optional untyped logo list and one button.
 */
package ru.zenrolio.subscriptions.api.model

data class ShopBannerModel(
    val title: String,
    val text: String,
    val logos: List<*>?,
    val button: ButtonOfShopBannerModel,
)
