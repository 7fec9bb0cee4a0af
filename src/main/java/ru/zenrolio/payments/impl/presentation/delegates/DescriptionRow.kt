/*
 * Row carrying one description text, with a null id and a constant zero hash.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class DescriptionRow(
    val data: Data,
) : Row {
    data class Data(
        val text: String,
    ) : RowData()

    override val id: Any? = null
    override val hash: Int = 0
}
