/*
 * Carries an operation's status, type, title, date, amount, optional payment type and optional
 * sbpBitmap as one list row. The row's id is a fixed key and its hash is only the view type.
 */
package ru.zenrolio.ui.delegates

import android.graphics.Bitmap

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.OperationStatusView

/**
 * Строка-данные о статусе операции
 */
class OperationStatusRow(private val viewType: Int, val data: Data) : Row {

    companion object {
        /**
         * All instances share this key, so every OperationStatusRow reports the same id whatever
         * its data.
         */
        private val rowKey = "ROW_HEAD_OPERATION"
    }

    data class Data(
        val status: OperationStatusView.Status,
        val type: OperationStatusView.TypeOperation,
        val title: String,
        val date: String,
        val amount: String,
        val paymentType: String?,
        val sbpBitmap: Bitmap?,
    ) : RowData()

    override val id: Any
        get() = rowKey

    /**
     * The hash ignores data, so changing any field of Data leaves the hash unchanged.
     */
    override val hash: Int
        get() = viewType
}
