/*
 * Holds the mixed row items the tips list displays.
 */
package ru.zenrolio.info.impl.presentation.infoTips

data class InfoTipsScreenData(
    val rows: List<Any>
)
