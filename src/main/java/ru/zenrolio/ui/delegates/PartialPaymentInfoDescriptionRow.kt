/*
 * Describes a partial-payment description row: a nullable key, a view type, and data with an icon,
 * text, an optional text style, margin resources and optional click and link callbacks.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.R

class PartialPaymentInfoDescriptionRow(
    private val rowKey: Int?,
    private val viewType: Int,
    val data: Data
) : Row {

    data class Data(
        val iconResource: Int,
        val description: String,
        val styleForDescription: Int?,
        val horizontalMargin: Int = R.dimen.spacing_32,
        val verticalMargin: Int = R.dimen.spacing_48,
        val onClickCallback: RowCallback<() -> Unit>? = null,
        val onLinkClickedCallback: RowCallback<(String) -> Unit>? = null,
    ) : RowData()

    override val id: Any?
        get() = rowKey

    override val hash: Int
        get() = viewType
}
