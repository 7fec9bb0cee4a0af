/*
 * Holds one address list item; hash returns the caller-supplied hashcode rather than a value
 * derived from data.
 */
package ru.zenrolio.merchant.impl.presentation.delegate

import ru.zenrolio.list.core.row.Row

data class AddressRow(
    override val id: String,
    val hashcode: Int,
    val data: Data
) : Row {
    override val hash: Int get() = hashcode

    data class Data(
        val symbol: String,
        val text: String,
        val needLine: Boolean
    )
}
