/*
 * Holds one history operation for the list: a string id, a caller-supplied viewType returned as
 * hash, and Data with the display texts, payment type, pixel margins and padding, divider flag and
 * optional click callback.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.items.HistoryOperationsView

class HistoryOperationsRow(
    private val rowId: String,
    private val viewType: Int,
    val data: Data
) : Row {
    override val hash: Int get() = viewType
    override val id: Any get() = rowId

    data class Data(
        val nameOfShop: String,
        val bankAccount: String,
        val valueOfPayment: String,
        val descriptionOperation: String,
        val typePayment: HistoryOperationsView.TypeOfPayment,
        val topMarginPx: Int,
        val horizontalMarginPx: Int,
        val verticalOffsetPx: Int = 0,
        val isDividerEnable: Boolean,
        val onClickCallback: RowCallback<*>?
    ) : RowData()
}
