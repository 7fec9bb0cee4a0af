/*
 * Adapter delegate that shows a LimitPaymentsRow in a LimitPaymentsView: it matches rows by type,
 * builds the view in code and, on bind, passes the row's fields to setData and wires the view's
 * click handlers to the row's callbacks.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewLimitPaymentsBinding
import ru.zenrolio.ui.views.items.LimitPaymentsView

class LimitPaymentsDelegate :
    DelegateBaseAdapter.DelegateVH<LimitPaymentsRow, LimitPaymentsDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is LimitPaymentsRow
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        val context = parent.context
        val view = LimitPaymentsView(context)
        return VH(view)
    }

    override fun bindRow(holder: VH, row: LimitPaymentsRow) {
        val data = row.data
        with(holder.binding.root as LimitPaymentsView) {
            // Arguments are positional, so their order must follow the LimitPaymentsView.Data
            // constructor; the action-button callback goes in here rather than through a handler.
            setData(LimitPaymentsView.Data(
                data.limitTitle,
                data.progress,
                data.progressMax,
                data.spentValue,
                data.limitValue,
                data.moreText,
                data.changeCardText,
                data.isCardSectionVisible,
                data.cardNumber,
                data.cardSectionDescription,
                data.actionButtonClickedCallback,
                data.titleButton,
            ))
            // A null callback makes the click do nothing; handlers are set again on every bind, so
            // a reused view calls the current row's callbacks.
            onMoreInfoClicked = {
                data.moreClickedCallback?.callback?.invoke()
            }

            onChangeCardClicked = {
                data.changeCardClickedCallback?.callback?.invoke()
            }
        }

    }

    class VH(view: LimitPaymentsView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewLimitPaymentsBinding::bind)
    }
}
