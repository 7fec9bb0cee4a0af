/*
 * Holds the data for a parts-for-shops row and gives it a constant id and a hash equal to its view
 * type.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class PartsForShopsRow(
    private val viewType: Int,
    val data: Data
) : Row {

    companion object {
        /**
         * This key is shared by every instance, so all PartsForShopsRow objects report the same
         * id.
         */
        private val rowKey = "PARTS_FOR_SHOPS"
    }

    /**
     * Only icon, bottomMargin and onClickCallback have defaults. title, descriptions, topMargin
     * and horizontalMargin must always be passed.
     */
    data class Data(
        val title: String,
        val descriptions: String,
        val icon: String = "",
        val topMargin: Int,
        val bottomMargin: Int = 0,
        val horizontalMargin: Int,
        val onClickCallback: RowCallback<() -> Unit>? = null,
    ) : RowData()

    override val id: Any
        get() = rowKey

    override val hash: Int
        get() = viewType
}
