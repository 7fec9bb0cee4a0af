/*
 * Defines the shops online/offline selector row as a data class, with both its id and its hash
 * supplied by the caller.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.ShopsOnlineSelectorView

data class ShopsOnlineSelectorRow(
    override val id: Any,
    val hashcode: Int,
    val data: Data
) : Row {
    override val hash: Int get() = hashcode


    /**
     * Every field defaults to null, so Data() alone is valid; the delegate puts in empty text and
     * the ONLINE tab where values are missing.
     */
    data class Data(
        val textOffline: String?= null,
        val textOnline: String? = null,
        val defaultSelectedTab: ShopsOnlineSelectorView.Tab? = null,
        val tabSelectedClickedCallback: RowCallback<(ShopsOnlineSelectorView.Tab) -> Unit>? = null,
        val topMarginInPx: Int? = null,
        val bottomMarginInPx: Int? = null,
        val startMarginInPx: Int? = null,
        val endMarginInPx: Int? = null
    ) : RowData()
}
