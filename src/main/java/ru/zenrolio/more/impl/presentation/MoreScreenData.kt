/*
 * Holds one render of the more screen; the info text defaults to empty and hidden.
 */
package ru.zenrolio.more.impl.presentation

data class MoreScreenData(
    val rows: List<Any>,
    val appVersionText: String,
    val appMoreInfoText: String = "",
    val mentionWithHalva: Boolean = false,
)
