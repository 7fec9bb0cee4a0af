/*
 * Immutable texts and toolbar flag rendered by the description screen.
 */
package ru.zenrolio.info.impl.presentation

internal data class InfoDescriptionScreenData(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val toolbarIsVisible: Boolean
)
