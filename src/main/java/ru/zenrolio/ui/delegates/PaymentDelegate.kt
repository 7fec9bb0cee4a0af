/*
 * Shows each PaymentRow in a delegate-based list as a PaymentTextCardLayoutView card. isForItem
 * picks rows by type, and createViewHolder builds a fresh card for each holder. bindRow reaches
 * that card through the holder's lazily created binding, copies the row's Data into the view's own
 * Data, sets horizontal padding and forwards link clicks to the row's callback.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewTextPaymentLayoutBinding
import ru.zenrolio.ui.views.items.PaymentTextCardLayoutView

class PaymentDelegate : DelegateBaseAdapter.DelegateVH<PaymentRow, PaymentDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is PaymentRow
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(
            PaymentTextCardLayoutView(parent.context)
        )
    }

    override fun bindRow(holder: VH, row: PaymentRow) {
        val data = row.data

        // The cast holds because VH only accepts a PaymentTextCardLayoutView, and a binding made
        // with bind(itemView) has that same view as its root.
        with(holder.binding.root as PaymentTextCardLayoutView) {
            setData(data.let {
                // The LocalDate field `date` is not copied, the row's paymentType becomes
                // typePayment, and colorCircleOfPayment may be null.
                PaymentTextCardLayoutView.Data(
                    numberOfPayment = it.numberOfPayment,
                    descriptionForPlannedPayment = it.descriptionForPlannedPayment,
                    descriptionForPaidPayments = it.descriptionForPaidPayments,
                    descriptionForCancelledPayments = it.descriptionForCancelledPayments,
                    descriptionForFailedPayments = it.descriptionForFailedPayments,
                    valueOfPayment = it.valueOfPayment,
                    cardByPayment = it.cardByPayment,
                    dateOfPayment = it.dateOfPayment,
                    colorCircleOfPayment = it.colorCircleOfPayment,
                    month = it.month,
                    typePayment = it.paymentType
                )
            })

            // Top and bottom padding are set to 0 on every bind, so a recycled card keeps no
            // vertical padding. An offset of 16 gives padding (16, 0, 16, 0).
            data.horizontalOffset.let {
                setPadding(it, 0, it, 0)
            }
            // If the row has no callback, a link click does nothing.
            onLinkClickedCallback = { (data.onLinkClickedCallback?.callback as ((String) -> Unit)?)?.invoke(it) }

        }
    }

    class VH(view: PaymentTextCardLayoutView) : DelegateBaseAdapter.VH(view) {
        /**
         * The binding is made on first access and reused after that.
         */
        val binding: ViewTextPaymentLayoutBinding by LazyViewBindingProperty {
            ViewTextPaymentLayoutBinding.bind(it.itemView)
        }
    }

}
