/*
 * Defines the list row that CardPaymentOfSubscriptionDelegate binds: an id and hash for the list,
 * plus the card data.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.views.layouts.CardPaymentOfSubscriptionView
import ru.zenrolio.ui.views.layouts.SubscriptionPaymentCardModel

class CardPaymentOfSubscriptionRow(
    override val id: String,
    override val hash: Int,
    val data: Data,
) : Row {

    /**
     * All four margins are optional pixel values and default to null, so callers set only the
     * sides they need.
     */
    data class Data(
        val model: SubscriptionPaymentCardModel,
        val typeCard: CardPaymentOfSubscriptionView.TypeOfCard,
        val startMarginInPx: Int? = null,
        val endMarginInPx: Int? = null,
        val topMarginInPx: Int? = null,
        val bottomMarginInPx: Int? = null
    ) : RowData()
}
