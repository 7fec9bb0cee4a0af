/*
 * Provides a list-adapter delegate that shows a CardPaymentOfSubscriptionRow as a
 * CardPaymentOfSubscriptionView. The view is built in code rather than inflated, isForItem sends
 * rows of that type here, and bindRow copies the row's model and card type into the view and
 * applies its optional pixel margins. The view holder reaches the same view through a view
 * binding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter.DelegateVH
import ru.zenrolio.ui.databinding.CardviewPaymentOfSubscriptionBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.layouts.CardPaymentOfSubscriptionView

class CardPaymentOfSubscriptionDelegate :
    DelegateVH<CardPaymentOfSubscriptionRow, CardPaymentOfSubscriptionDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(CardPaymentOfSubscriptionView(parent.context))
    }

    override fun bindRow(holder: VH, row: CardPaymentOfSubscriptionRow) {
        val data = row.data
        (holder.binding.root as CardPaymentOfSubscriptionView).run {
            // Fresh params are set on every bind, so the card fills the parent's width and wraps
            // its content height whatever a recycled view held before.
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setData(CardPaymentOfSubscriptionView.Data(data.model, data.typeCard))
            setMargins(
                start = data.startMarginInPx,
                top = data.topMarginInPx,
                end = data.endMarginInPx,
                bottom = data.bottomMarginInPx
            )
        }
    }

    override fun isForItem(row: Any): Boolean = row is CardPaymentOfSubscriptionRow

    class VH(view: CardPaymentOfSubscriptionView) : DelegateBaseAdapter.VH(view) {
        /**
         * The binding wraps the holder's item view, which is why the root can be cast back to
         * CardPaymentOfSubscriptionView in bindRow.
         */
        val binding by viewBinding(CardviewPaymentOfSubscriptionBinding::bind)
    }
}
