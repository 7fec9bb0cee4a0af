/*
 * Carries a divider row: a caller-supplied id and viewType, and Data with an optional horizontal
 * offset that DividerDelegate reads.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class DividerRow(
    private val rowId: Any,
    private val viewType: Int,
    val data: Data
) : Row {

    override val hash: Int get() = viewType
    override val id: Any get() = rowId

    data class Data(
        val horizontalOffset: Int? = null
    ) : RowData()

    companion object
}
