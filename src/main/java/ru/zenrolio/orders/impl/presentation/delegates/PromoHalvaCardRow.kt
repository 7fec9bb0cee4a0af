/*
 * Declares a promo card row whose id is always null and hash always 0, with a nested RowData
 * carrying promo type, optional click callback and optional pixel margins.
 */
package ru.zenrolio.orders.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.layouts.TypePromo

internal class PromoHalvaCardRow : Row {

    override val id: Any? = null

    override val hash: Int = 0

    data class Data(
        val typePromo: TypePromo,
        val onClickCallback: RowCallback<() -> Unit>?,
        val startMarginInPx: Int?,
        val endMarginInPx: Int?,
        val topMarginInPx: Int?,
        val bottomMarginInPx: Int?
    ) : RowData()

}
