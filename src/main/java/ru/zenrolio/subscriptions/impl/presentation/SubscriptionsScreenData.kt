/*
 * Holds the list rows shown on the subscriptions screen.
 */
package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.list.core.row.Row

internal data class SubscriptionsScreenData(
    val rows: List<Row>
)
