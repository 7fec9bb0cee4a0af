/*
 * Holds one order card row: an id, a hash supplied by the caller, and the Data that
 * CardOrderDelegate passes to the card view.
 */
package ru.zenrolio.orders.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView
import ru.zenrolio.ui.views.layouts.ProgressBarPaymentView

internal data class CardOrderRow(
    override val id: String,
    val hashcode: Int,
    val data: Data
) : Row {

    /**
     * hash comes from the hashcode constructor argument, not from data. It changes only when the
     * caller passes a different hashcode.
     */
    override val hash: Int
        get() = hashcode

    data class Data(
        val typeOfOrder: CardPaymentWithProgressBarView.DataTypeOrder,
        val dataOfNextPayment: CardPaymentWithProgressBarView.DataNexpPayment?,
        val dataOfBought: String,
        val nameOfShop: String,
        val statusOrderIsCanceled: String?,
        val typeOfShop: String,
        val progressData: ProgressBarPaymentView.Data,
        val itemClickedCallback: RowCallback<() -> Unit>?
    )
}
