/*
 * List row for one subscription advantage; its id is caller-given and nullable, its hash is the
 * view type, and both spacing fields default to dimension resource ids.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.R

class AdvantageOfSubscriptionRow(override val id: Int?, val viewType: Int, val data: Data) : Row {
    override val hash: Int get() = viewType


    data class Data(
        val iconResource: Int,
        val title: String,
        val description: String,
        val horizontalMargin: Int = R.dimen.advantage_subscription_item_margin_size,
        val verticalMargin: Int = R.dimen.space_m,
    ): RowData()
}
