/*
 * Row model for an info item: Data holds the display fields and an optional click callback. toRow
 * wraps Data with an id and uses the data's hashCode as both viewType and hash.
 */
package ru.zenrolio.more.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

internal class MoreInfoItemRow(id: String, val viewType: Int, val data: Data) : Row {

    override val id: Any = id

    data class Data(
        val text: String,
        val description: String? = null,
        val isIconEnabled: Boolean = true,
        val isDescriptionEnabled: Boolean = true,
        val onItemClickedCallback: RowCallback<() -> Unit>? = null,
        val icon: Int? = null
    ) : RowData() {
        fun toRow(rowId: String): MoreInfoItemRow {
            // Two Data values with equal fields give the same hashCode, so their rows share
            // viewType and hash; changing text changes both.
            return MoreInfoItemRow(rowId, hashCode(), this)
        }
    }

    override val hash: Int get() = viewType
}
