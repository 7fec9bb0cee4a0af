package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

/**
 * [Row] - любая строчка в ленте.
 * У каждой строчки есть идентификатор id.
 * [hash] - ключ строчки.
 * [data] - данные строчки
 */
class ButtonRow(
    override val id: Any,
    override val hash: Int,
    val data: Data
) : Row {

    /**
     * When omitted, ButtonView receives color 6 and size 3; the four margins have no defaults and
     * must always be given.
     */
    data class Data(
        val text: String,
        val color: Int = 6,
        val size: Int = 3,
        val marginTop: Int,
        val marginBottom: Int,
        val marginStart: Int,
        val marginEnd: Int,
        /**
         * Не вызовется, если он null
         */
        val actionButtonClickedCallback: RowCallback<*>?
    ) : RowData()
}
