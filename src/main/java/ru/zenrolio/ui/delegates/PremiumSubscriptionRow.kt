/*
 * Describes one premium subscription card row as an id, a hash value and the Data that the card
 * delegate copies into the view. Data holds the header and description texts, optional button
 * models with their RowCallbacks, and optional margins. toRow wraps Data into a row whose hash is
 * taken from Data's hashCode at that moment.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView

data class PremiumSubscriptionRow(
    override val id: String,
    val hashcode: Int,
    val data: Data
) : Row {
    /**
     * The hash is the value stored in hashcode, not one computed from the current data, so a row
     * built directly can carry any number here.
     */
    override val hash: Int get() = hashcode

    class Data(
        val chipHeader: PremiumSubscriptionCardView.ChipHeaderData? = null,
        val titleHeader: String,
        val description: String,
        val buttonLeft: PremiumSubscriptionCardView.ButtonSubscriptionData? = null,
        val buttonRight: PremiumSubscriptionCardView.ButtonSubscriptionData? = null,
        val violetButton: PremiumSubscriptionCardView.ButtonSubscriptionData? = null,
        val leftButtonCallback: RowCallback<() -> Unit>? = null,
        val rightButtonCallback: RowCallback<() -> Unit>? = null,
        val violetButtonCallback: RowCallback<() -> Unit>? = null,
        val topMargin: Int? = null,
        val bottomMargin: Int? = null,
        val startMargin: Int? = null,
        val endMargin: Int? = null
    ) : RowData() {
        fun toRow(rowId: String) = PremiumSubscriptionRow(
            id = rowId,
            hashcode = hashCode(),
            data = this
        )
    }
}
