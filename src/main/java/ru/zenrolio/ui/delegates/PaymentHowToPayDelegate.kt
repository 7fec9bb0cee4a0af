/*
 * Shows each PaymentHowToPayRow as a horizontal container of how-to-pay items. bindRow keeps only
 * the PaymentsHowToPayView.Data entries of the row and hands them to one of two setters chosen by
 * isPaymentScreen. It then applies each margin that the row sets.
 */
package ru.zenrolio.ui.delegates

import android.view.View
import android.view.ViewGroup
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.items.PaymentsHowToPayHorizontalContainerView
import ru.zenrolio.ui.views.items.PaymentsHowToPayView

class PaymentHowToPayDelegate : DelegateBaseAdapter.DelegateVH<PaymentHowToPayRow, PaymentHowToPayDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is PaymentHowToPayRow
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(PaymentsHowToPayHorizontalContainerView(parent.context))
    }

    override fun bindRow(holder: VH, row: PaymentHowToPayRow) {
        val data = row.data

        // The cast holds because createViewHolder only ever builds this container type.
        holder.rootView.run {
            (this as PaymentsHowToPayHorizontalContainerView).run {
                if (data.isPaymentScreen) {
                    // Items of any other type are dropped without error. If none match, an empty
                    // list is still passed on.
                    setItemsForOnlineClickedTip(data.items.filterIsInstance<PaymentsHowToPayView.Data>())
                } else {
                    setItemsForChosenColorTip(data.items.filterIsInstance<PaymentsHowToPayView.Data>())
                }
                // Each side is set in its own call, and a null value skips that side.
                data.marginTopInPx?.let {
                    setMargins(top = it)
                }
                data.marginBottomInPx?.let {
                    setMargins(bottom = it)
                }
                data.marginStartInPx?.let {
                    setMargins(start = it)
                }
                data.marginEndInPx?.let {
                    setMargins(end = it)
                }
            }
        }
    }

    /**
     * This holder has no view binding and reaches its view through rootView only.
     */
    class VH(view: View) : DelegateBaseAdapter.VH(view)

}
