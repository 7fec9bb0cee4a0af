/*
 * Describes one text row: Data holds the text, an optional style resource, margins, offsets and a
 * click callback, and toRow is the only way to build a row, using the Data's own hashCode as
 * viewType, so hash differs whenever any Data field differs.
 */
package ru.zenrolio.ui.delegates

import androidx.annotation.StyleRes
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class DescriptionRow private constructor(
    private val rowId: Any,
    private val viewType: Int,
    val data: Data
) :
    Row {
    override val hash: Int get() = viewType
    override val id: Any get() = rowId

    data class Data(
        val text: String,
        @StyleRes val styleResId: Int? = null,
        val topMargin: Int? = null,
        val startMargin: Int? = null,
        val bottomMargin: Int? = null,
        val verticalOffset: Int = 0,
        val horizontalOffset: Int = 0,
        val onClickedCallback: RowCallback<*>? = null
    ) : RowData() {
        fun toRow(id: Any): DescriptionRow = DescriptionRow(id, hashCode(), this)
    }
}
