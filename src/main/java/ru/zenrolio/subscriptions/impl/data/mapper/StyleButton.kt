/*
 * Known button style strings, which ButtonBannerModelToDataMapper compares against
 * ButtonBannerModel.style.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

internal enum class StyleButton(val styleButton: String) {
    PURPLE("purple"),
    BLUE("blue"),
    GREY("gray"),
    NONE("none");

    companion object
}
