/*
 * List row for the add-card button: hash is the caller-given view type, every instance shares one
 * constant id, and the data carries the label, an optional click callback and margins.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class AddCardButtonDelegateRow(val viewType: Int, val data: Data): Row {
    override val hash: Int get() = viewType

    override val id: Any = ROW_ID

    data class Data(
        val text: String,
        val addCardButtonClickedCallback: RowCallback<*>?,
        val marginTop: Int,
        val marginBottom: Int,
        val marginStart: Int?,
        val marginEnd: Int?,
    ): RowData()

    companion object {
        private const val ROW_ID = "ADD_CARD_ROW"
    }
}
