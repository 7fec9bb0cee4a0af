/*
 * Describes a title-and-description row with start and end padding, rendered by
 * OperationDetailView.
 */
package ru.zenrolio.ui.delegates

import androidx.annotation.Dimension
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class OperationDetailRow(
    override val id: String,
    val viewType: Int,
    val data: Data,
) : Row {

    override val hash: Int
        get() = viewType

    data class Data(
        val title: String,
        val description: String,
        @Dimension val paddingStart: Int,
        @Dimension val paddingEnd: Int,
    ) : RowData() {

        /**
         * viewType is the data class hashCode over all four fields, so rows built from equal Data
         * share viewType and hash, and changing any field usually changes the hash.
         */
        fun createRow(id: String): OperationDetailRow {
            return OperationDetailRow(
                id = id,
                viewType = this.hashCode(),
                data = this,
            )
        }
    }
}
