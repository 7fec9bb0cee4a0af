/*
 * Describes a load-more list item; being a plain class it compares by identity, and hash returns
 * the supplied hashcode.
 */
package ru.zenrolio.merchant.impl.presentation.delegate

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class LoadMoreRow(
    override val id: String,
    val hashcode: Int,
    val data: Data
) : Row {
    override val hash: Int get() = hashcode

    data class Data(
        val progressText: String,
        val currentPage: Int
    ) : RowData()
}
