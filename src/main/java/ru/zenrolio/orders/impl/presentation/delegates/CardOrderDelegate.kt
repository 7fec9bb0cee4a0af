/*
 * Shows each CardOrderRow in a delegate-based list adapter. The delegate builds a
 * CardPaymentWithProgressBarView in code, wraps it in VH, and on each bind copies the row's Data
 * into the view and connects its click. VH reaches that same view through a
 * ViewCardPaymentBinding.
 */
package ru.zenrolio.orders.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewCardPaymentBinding
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView

internal class CardOrderDelegate : DelegateBaseAdapter.DelegateVH<CardOrderRow, CardOrderDelegate.VH>() {

    override fun isForItem(row: Any): Boolean = row is CardOrderRow

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(CardPaymentWithProgressBarView(parent.context))
    }

    override fun bindRow(holder: VH, row: CardOrderRow) {
        val data = row.data
        // The binding root is the custom card view itself
        val view = holder.binding.root as CardPaymentWithProgressBarView
        // Arguments are positional, so their order must match the view's Data constructor. Here
        // typeOfShop comes before statusOrderIsCanceled, which is the reverse of the row's Data.
        view.setData(
            CardPaymentWithProgressBarView.Data(
                data.typeOfOrder,
                data.dataOfNextPayment,
                data.dataOfBought,
                data.nameOfShop,
                data.typeOfShop,
                data.statusOrderIsCanceled,
                data.progressData
            )
        )
        // The lambda is replaced on every bind, so a recycled view invokes the current row's
        // callback. If itemClickedCallback or its callback is null, a click does nothing.
        view.onCardClicked = {
            data.itemClickedCallback?.callback?.invoke()
        }
    }

    inner class VH(view: CardPaymentWithProgressBarView) : DelegateBaseAdapter.VH(view) {

        val bindingDelegate = viewBinding(ViewCardPaymentBinding::bind)
        val binding: ViewCardPaymentBinding by bindingDelegate
    }
}
