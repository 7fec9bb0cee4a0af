/*
 * Holds one merchant card item, with a nullable id and a hash taken from the supplied hashcode; a
 * null itemClickedCallback makes the card ignore taps.
 */
package ru.zenrolio.merchant.impl.presentation.delegate

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback

data class MerchantCardRow(
    override val id: Int?,
    val hashcode: Int,
    val data: Data
) : Row {
    override val hash: Int get() = hashcode

    data class Data(
        val icon: String?,
        val title: String,
        val footerCard: String,
        val typeShop: String,
        val itemClickedCallback: RowCallback<() -> Unit>?
    )
}
