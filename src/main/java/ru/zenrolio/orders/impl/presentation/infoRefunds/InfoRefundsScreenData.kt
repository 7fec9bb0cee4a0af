/*
 * Holds the already localized button label, title and description for the refunds info screen.
 */
package ru.zenrolio.orders.impl.presentation.infoRefunds

data class InfoRefundsScreenData(
    val labelButton: String,
    val title: String,
    val description: String,
)
