/*
 * Label and unparsed action string for the shop banner's single button.
 */
package ru.zenrolio.subscriptions.api.model

data class ButtonOfShopBannerModel(
    val text: String,
    val action: String,
)
