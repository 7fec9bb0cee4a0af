/*
 * Adapter delegate for SubscriptionsCardRow: isForItem claims those rows, createViewHolder builds
 * a MoreInfoItemView in code, and the holder exposes that view through a ViewMoreInfoItemBinding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewMoreInfoItemBinding
import ru.zenrolio.ui.views.items.MoreInfoItemView

class SubscriptionsCardDelegate : DelegateBaseAdapter.DelegateVH<SubscriptionsCardRow, SubscriptionsCardDelegate.VH>() {
    override fun bindRow(
        holder: VH,
        row: SubscriptionsCardRow
    ) {
        val data = row.data
        val view = holder.binding.root
        when (view as Any) {
            // no data is applied to the view
            is SubscriptionsCardRow -> Unit
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        // The view is built in code rather than inflated, so the binding in VH attaches to this
        // existing instance.
        val view = MoreInfoItemView(parent.context)
        return VH(view)
    }

    override fun isForItem(row: Any): Boolean {
        return row is SubscriptionsCardRow
    }

    class VH(view: MoreInfoItemView) : ru.zenrolio.list.core.adapter.DelegateBaseAdapter.VH(view) {
        /**
         * Binds to the holder's root view lazily, on first access in bindRow.
         */
        val binding by viewBinding(ViewMoreInfoItemBinding::bind)
    }
}
