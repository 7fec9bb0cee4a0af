/*
 * A button's label with its action kept as an unparsed string.
 */
package ru.zenrolio.subscriptions.api.model

data class ButtonModel(
    val text: String,
    val action: String,
)
