/*
 * Known chip style strings, which PromptModelToChipDataMapper compares against the text of a
 * PromptModel.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

internal enum class StyleChip(val styleChip: String) {
    BLUE("blue"),
    PURPLE("purple"),
    GREY("gray"),
    RED("red");

    companion object
}
