package ru.zenrolio.subscriptions.impl.presentation

/**
 * Screen state holding only rows; data class equality compares the row lists.
 */
internal data class SubscriptionsScreenData(
    val rows: List<RowModel>
)
