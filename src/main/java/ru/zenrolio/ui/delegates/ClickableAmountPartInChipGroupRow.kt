/*
 * Describes a chip group of amount parts, with a fixed default id, a hash taken from the supplied
 * hashcode, and Data holding amounts as strings, icons, click callbacks, the chosen index and a
 * grey flag.
 */
package ru.zenrolio.ui.delegates

import android.graphics.drawable.Drawable
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

data class ClickableAmountPartInChipGroupRow(
    override val id: String = "PARTS_CHIP_GROUP",
    val hashcode: Int,
    val data: Data
) : Row {

    /**
     * The hash is whatever the caller passes as hashcode, not a value computed from data.
     */
    override val hash: Int
        get() = hashcode

    data class Data(
        val listAmounts: List<String>,
        val horizontalOffset: Int,
        val isGrey: Boolean,
        val listIconsDrawable: List<Drawable?>,
        val chosenIndexChip: Int,
        val listOnClickCallbacks: List<Any?>
    ) : RowData()

}
