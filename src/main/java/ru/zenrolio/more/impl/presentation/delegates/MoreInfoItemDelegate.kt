/*
 * Shows a MoreInfoItemRow in a delegate-based list adapter by building a MoreInfoItemView in code
 * and filling it from the row's data. createViewHolder makes the view, VH binds to it through the
 * viewBinding delegate, and bindRow copies the row fields into the view's own Data and sets its
 * click handler. isForItem tells the adapter which rows this delegate takes.
 */
package ru.zenrolio.more.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewMoreInfoItemBinding
import ru.zenrolio.ui.views.items.MoreInfoItemView

internal class MoreInfoItemDelegate :
    DelegateBaseAdapter.DelegateVH<MoreInfoItemRow, MoreInfoItemDelegate.VH>() {

    override fun bindRow(holder: VH, row: MoreInfoItemRow) {
        val data = row.data
        (holder.binding.root as MoreInfoItemView).apply {
            render(
                MoreInfoItemView.Data(
                    text = data.text,
                    description = data.description,
                    isIconEnabled = data.isIconEnabled,
                    isDescriptionEnabled = data.isDescriptionEnabled,
                    icon = data.icon
                )
            )
            // The listener is set again on every bind, so a recycled view drops the previous row's
            // callback; a null callback makes the click do nothing.
            setOnClickListener { data.onItemClickedCallback?.callback?.invoke() }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        // No layout is inflated; VH binds to this view instance.
        return VH(MoreInfoItemView(parent.context))
    }

    override fun isForItem(row: Any): Boolean {
        return row is MoreInfoItemRow
    }

    class VH(view: MoreInfoItemView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewMoreInfoItemBinding by viewBinding(ViewMoreInfoItemBinding::bind)
    }
}
