/*
 * Holds the row model for the all-answers block, with its hash supplied by the caller.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class AllAnswersHereRow(
    override val hash: Int,
    val data: Data
) : Row {

    override val id: Any get() = rowId

    /**
     * Every instance shares this single fixed id.
     */
    private val rowId: Any = "QNA_PREMIUM"

    /**
     * The delegate later filters rows down to Row instances.
     */
    data class Data(
        val title: String,
        val rows: List<Any>,
        val topMargin: Int = 0,
        val bottomMargin: Int,
        val horizontalMargin: Int,
        /**
         * Не вызовется, если он null
         */
        val onClickCallback: RowCallback<*>? = null,
        val horizontalOffset: Int? = null
    ) : RowData()
}
