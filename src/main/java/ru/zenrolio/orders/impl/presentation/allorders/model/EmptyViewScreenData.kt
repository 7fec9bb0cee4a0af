/*
 * Describes an empty orders view: a required heading, an optional description and button label,
 * and two flags.
 */
package ru.zenrolio.orders.impl.presentation.allorders.model

data class EmptyViewScreenData(
    val head: String,
    val description: SpannableInfoScreenData? = null,
    val labelButton: String? = null,
    val visiblePromoHalva: Boolean = false,
    val invisible: Boolean = false
)
