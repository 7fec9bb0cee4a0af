/*
 * Binds PartialPaymentInfoDescriptionRow items to a PartialPaymentInfoDescriptionView in a
 * delegate-based list adapter. isForItem selects this delegate for those rows, and
 * createViewHolder builds the view in code. bindRow then copies the row's data into the view, sets
 * the horizontal padding, and wires the click and link callbacks.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPartialPaymentInfoDescriptionBinding
import ru.zenrolio.ui.extensions.setPaddings
import ru.zenrolio.ui.views.items.PartialPaymentInfoDescriptionView

class PartialPaymentInfoDescriptionDelegate :
    DelegateBaseAdapter.DelegateVH<PartialPaymentInfoDescriptionRow, PartialPaymentInfoDescriptionDelegate.VH>() {

    override fun bindRow(vh: DelegateBaseAdapter.VH, row: Any) {
        // These casts assume the adapter pairs this delegate's own holders with rows that passed
        // isForItem. Any other pairing throws ClassCastException.
        val holder = vh as VH
        val partialSumRow = row as PartialPaymentInfoDescriptionRow
        val item = partialSumRow.data
        (holder.binding.root as PartialPaymentInfoDescriptionView).apply {
            setData(
                PartialPaymentInfoDescriptionView.Data(
                    iconRes = item.iconResource,
                    textAppearance = item.styleForDescription,
                    description = item.description,
                    verticalMargin = item.verticalMargin,
                )
            )
            // horizontalMargin is a dimension resource id. It is resolved to pixels and applied as
            // equal left and right padding.
            setPaddings(left = resources.getDimensionPixelSize(item.horizontalMargin), right = resources.getDimensionPixelSize(item.horizontalMargin))
            // The callback is read when the click happens. A null RowCallback or a null callback
            // makes the click do nothing.
            setOnClickListener { item.onClickCallback?.callback?.invoke() }
            // The link handler forwards the clicked url to the row's callback, if any.
            onLinkClickedCallback = { url ->
                item.onLinkClickedCallback?.callback?.invoke(url)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        return VH(PartialPaymentInfoDescriptionView(parent.context))
    }

    override fun isForItem(row: Any): Boolean {
        return row is PartialPaymentInfoDescriptionRow
    }

    class VH(view: PartialPaymentInfoDescriptionView) : DelegateBaseAdapter.VH(view) {
        /**
         * The binding is made from the holder's view, so its root is the same
         * PartialPaymentInfoDescriptionView that bindRow casts to.
         */
        val binding: ViewPartialPaymentInfoDescriptionBinding by viewBinding(
            ViewPartialPaymentInfoDescriptionBinding::bind
        )
    }
}
