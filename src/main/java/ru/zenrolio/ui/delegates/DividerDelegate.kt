/*
 * Renders DividerRow items as a DividerView built in code: createViewHolder makes the view, the
 * holder binds it lazily, and bindRow applies the row's horizontal offset to both the start and
 * end margins.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewDividerBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.DividerView

class DividerDelegate : DelegateBaseAdapter.DelegateVH<DividerRow, DividerDelegate.VH>() {

    /**
     * Matches by type only, so every DividerRow in the adapter goes to this delegate.
     */
    override fun isForItem(row: Any): Boolean = row is DividerRow


    class VH(view: DividerView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewDividerBinding by viewBinding { ViewDividerBinding.bind(itemView) }
    }

    override fun bindRow(holder: VH, row: DividerRow) {
        val data = row.data

        (holder.binding.root as DividerView).apply {
            data.horizontalOffset.let {
                setMargins(
                    start = it,
                    end = it
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = DividerView(parent.context)

        return VH(view)
    }

}
