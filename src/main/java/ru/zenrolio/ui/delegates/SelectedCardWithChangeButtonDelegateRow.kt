/*
 * Defines the selected-card list row. Every instance has the same constant id, SELECTED_CARD_ID,
 * and its hash is the value the caller passes in.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class SelectedCardWithChangeButtonDelegateRow(
    val hashcode: Int,
    val data: Data
) : Row {
    override val hash: Int get() = hashcode


    override val id: Any = "SELECTED_CARD_ID"

    data class Data(
        val cardNumber: String?,
        val changeCardButtonClickedCallback: RowCallback<() -> Unit>? = null,
        val changeCardText: String,
        val marginTop: Int,
        val marginBottom: Int,
        val marginStart: Int?,
        val marginEnd: Int?
    ) : RowData()
}
