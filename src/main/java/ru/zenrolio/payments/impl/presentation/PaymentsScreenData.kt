/*
 * Immutable state for the payments screen: list rows, an optional banner row and optional
 * empty-view data.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.ui.views.CommonEmptyView

data class PaymentsScreenData(
    val rows: List<Row>,
    val banner: Row? = null,
    val emptyViewData: CommonEmptyView.Data? = null
) {
    /**
     * The copy keeps banner and emptyViewData and replaces only the rows.
     */
    fun withRows(rows: List<Row>) = copy(rows = rows)
}
