package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

/**
 * [Row] - любая строчка в ленте.
 * У каждой строчки есть идентификатор [id].
 * [hash] - ключ строчки.
 * [data] - данные строчки
 */
class AvailableSubscriptionsRow(
    override val hash: Int,
    val data: Data
) : Row{

    /**
     * Every instance reports the same id, so rows of this type are told apart only through hash.
     */
    override val id: Any
        get() = rowId

    private val rowId: Any = "ROW_ID"


    /**
     * horizontalOffset, verticalOffset and marginHorizontal must be passed explicitly, even as
     * null; only marginVertical defaults to null.
     */
    data class Data(
        val text: String,
        val styleResId: Int? = null,
        val onClickCallback: RowCallback<*>? = null,
        val horizontalOffset: Int?,
        val verticalOffset: Int?,
        val marginHorizontal: Int?,
        val marginVertical: Int? = null
    ) : RowData()
}
