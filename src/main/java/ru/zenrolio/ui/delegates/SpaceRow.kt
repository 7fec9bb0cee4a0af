/*
 * Defines a spacer row with the constant id SPACE_ROW_ID and a caller-supplied hash.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.R

class SpaceRow(val hashcode: Int, val data: Data) : Row {
    override val hash: Int get() = hashcode


    override val id: Any = "SPACE_ROW_ID"

    /**
     * heightSpace holds a dimension resource id.
     */
    data class Data(val heightSpace: Int = R.dimen.size_m) : RowData()
}
