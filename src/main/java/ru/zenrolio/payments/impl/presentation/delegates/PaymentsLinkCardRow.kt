/*
 * Holds the strings and optional click callback for the link-card item. The id is always null and
 * the hash is always 0, whatever the data holds.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

internal class PaymentsLinkCardRow(val data: Data) : Row {

    override val id: Any? get() = null
    override val hash: Int get() = 0

    data class Data(
        val title: String,
        val description: String,
        val buttonText: String,
        val linkCardClickedCallback: RowCallback<() -> Unit>?
    ) : RowData()
}
