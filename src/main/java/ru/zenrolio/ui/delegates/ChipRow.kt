/*
 * Holds one chip for a list: a title and a ChipView theme, with the row type used as its hash.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.items.ChipView

class ChipRow(
    override val id: Int?,
    val rowType: Int,
    val data : Data
) : Row {

    override val hash: Int
        get() = rowType

    data class Data(
        val title: String,
        val themeChip: ChipView.TypeChip
    ): RowData()

}
