package ru.zenrolio.ui.delegates

import android.graphics.drawable.Drawable
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

/**
 * [Row] - любая строчка в ленте.
 * У каждой строчки есть идентификатор [id]
 * [hashcode] - ключ строчки.
 * [RowData] - данные строчки
 */
data class AmountPartInChipGroupRow(
    override val id: Any = "ROW_ID_AMOUNT_PART_IN_CHIP_GROUP",
    val hashcode: Int,
    val data: Data,
) : Row {

    /**
     * Returns the caller's hashcode, not the hashCode() the data class generates from id, hashcode
     * and data.
     */
    override val hash: Int
        get() = hashcode

    /**
     * iconDrawable and indexIcon have no defaults, so callers must pass them, even as null.
     */
    data class Data(
        val listAmounts: List<Any>,
        val horizontalOffset: Int = 0,
        val isGrey: Boolean = true,
        val iconDrawable: Drawable?,
        val indexIcon: Int?,
        val marginTop: Int = 0
    ) : RowData()
}
