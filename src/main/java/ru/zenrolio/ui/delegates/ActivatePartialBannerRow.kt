/*
 * List row for an activation banner: hash is the caller-given view type, id is a constant, and the
 * data holds three texts and an optional button callback.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class ActivatePartialBannerRow(val viewType: Int, val data: Data) : Row {
    override val hash: Int get() = viewType

    override val id: Any = ROW_ID

    data class Data(
        val title: String,
        val text: String,
        val buttonText: String,
        val activatePartialBannerCallback: RowCallback<*>?,
    ) : RowData()

    companion object {
        private const val ROW_ID = "activate_banner"
    }
}
