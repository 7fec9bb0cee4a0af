/*
 * Provides the delegate for PaymentOverviewMediumRow. isForItem picks rows by type, and
 * createViewHolder builds a new PaymentOverviewMediumView for each holder. bindRow reaches that
 * view through the holder's lazily created binding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentOverviewMediumBinding
import ru.zenrolio.ui.views.items.PaymentOverviewMediumView

class PaymentOverviewMediumDelegate :
    DelegateBaseAdapter.DelegateVH<PaymentOverviewMediumRow, PaymentOverviewMediumDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is PaymentOverviewMediumRow
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(PaymentOverviewMediumView(parent.context))
    }

    /**
     * The binding root is the PaymentOverviewMediumView given to VH, so the cast holds.
     */
    override fun bindRow(holder: VH, row: PaymentOverviewMediumRow) {
        (holder.binding.root as PaymentOverviewMediumView).run {

            // The string is resolved with a single null format argument.
            val valueForPaymentButton = context.getString(
                R.string.paymentOverviewMediumValueForPaymentButton,
                null
            )
        }
    }

    class VH(view: PaymentOverviewMediumView) : DelegateBaseAdapter.VH(view) {
        /**
         * The binding is built from the item view on first access.
         */
        val binding: ViewPaymentOverviewMediumBinding by LazyViewBindingProperty {
            ViewPaymentOverviewMediumBinding.bind(it.itemView)
        }
    }
}
