/*
 * Binds HistoryOperationsRow items to a HistoryOperationsView created in code: bindRow copies the
 * row's texts, payment type and divider flag into the view's own Data, routes clicks to the row
 * callback, then applies margins and vertical padding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewHistoryOperationsBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.views.items.HistoryOperationsView

class HistoryOperationsDelegate :
    DelegateBaseAdapter.DelegateVH<HistoryOperationsRow, HistoryOperationsDelegate.VH>() {

    override fun isForItem(row: Any): Boolean = row is HistoryOperationsRow

    class VH(view: HistoryOperationsView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewHistoryOperationsBinding by viewBinding { ViewHistoryOperationsBinding.bind(itemView) }
    }

    override fun bindRow(holder: VH, row: HistoryOperationsRow) {
        val data = row.data

        (holder.binding.root as HistoryOperationsView).apply {
            setData(
                HistoryOperationsView.Data(
                    data.nameOfShop,
                    data.bankAccount,
                    data.valueOfPayment,
                    data.descriptionOperation,
                    data.typePayment,
                    data.isDividerEnable
                )
            )

            // The click handler is replaced on every bind, so a reused view never calls a previous
            // row's callback; the callback is called with no arguments, and a null callback makes
            // the click do nothing.
            viewOperationClicked = {
                (data.onClickCallback?.callback as (() -> Unit)?)?.invoke()
            }

            setMargins(
                horizontal = data.horizontalMarginPx,
                top = data.topMarginPx,
            )
            // The vertical offset goes to top and bottom padding, not to margins; with the default
            // of 0, both paddings are 0.
            setPaddingsDefault(
                top = data.verticalOffsetPx,
                bottom = data.verticalOffsetPx
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = HistoryOperationsView(context = parent.context)

        return VH(view)
    }

}
