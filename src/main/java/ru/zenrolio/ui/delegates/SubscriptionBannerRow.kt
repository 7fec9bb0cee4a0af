/*
 * Holds one banner row: its view type and a Data bundle of texts, background, TypeBanner, optional
 * click callback and pixel margins.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.layouts.TypeBanner

class SubscriptionBannerRow(
    val viewType: Int,
    val data: Data,
) : Row {
    /**
     * Depends only on viewType, and id below is one fixed string, so any two banners of one type
     * match on both.
     */
    override val hash: Int get() = hashcode

    val hashcode: Int
        get() = viewType

    override val id: Any = "ROW_ID_HEAD_TITLE_SHOP"

    data class Data(
        val title: String,
        val description: String?,
        val backgroundImageBitmap: String?,
        val typeBanner: TypeBanner,
        val onClickCallback: RowCallback<*>?,
        val startMarginInPx: Int? = null,
        val endMarginInPx: Int? = null,
        val topMarginInPx: Int?,
        val bottomMarginInPx: Int? = null,
    ) : RowData()
}
