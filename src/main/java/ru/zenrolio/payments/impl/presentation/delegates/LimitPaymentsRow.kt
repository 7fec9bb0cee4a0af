/*
 * Row model for the payment limit block: Data holds the texts, progress values, card section
 * fields and optional click callbacks that the delegate passes on to the view.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class LimitPaymentsRow(
    val viewType: Int,
    val data: Data,
) : Row {
    data class Data(
        val limitTitle: String,
        val progress: Int,
        val progressMax: Int,
        val spentValue: String,
        val limitValue: String,
        val moreText: String,
        val changeCardText: String,
        val isCardSectionVisible: Boolean,
        val cardNumber: String,
        val cardSectionDescription: String,
        val moreClickedCallback: RowCallback<() -> Unit>?,
        val changeCardClickedCallback: RowCallback<() -> Unit>?,
        val actionButtonClickedCallback: RowCallback<() -> Unit>?,
        val titleButton: String?,
    ) : RowData()

    /**
     * The id is a constant, and hash depends only on viewType, not on any Data field.
     */
    override val id: Any = "limit_block"
    override val hash: Int get() = viewType
}
