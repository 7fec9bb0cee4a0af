/*
 * Binds ChipRow items in a delegate-based list adapter: isForItem accepts only ChipRow,
 * createViewHolder builds a ChipView in the parent's context, and bindRow copies the row's title
 * and chip theme into a ChipView.Data set on that view.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewChipBinding
import ru.zenrolio.ui.views.items.ChipView

class ChipDelegate: DelegateBaseAdapter.DelegateVH<ChipRow, ChipDelegate.VH>() {

    override fun isForItem(row: Any) = row is ChipRow

    override fun bindRow(holder: VH, row: ChipRow) = row.data.let { data ->
        (holder.binding.root as ChipView).setData(
            ChipView.Data(
                title = data.title,
                themeChip = data.themeChip
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup)= VH(
        ChipView(parent.context)
    )

    class VH(view: ChipView) : DelegateBaseAdapter.VH(view) {
        // bindRow casts this binding's root to ChipView, which holds because createViewHolder
        // always builds the holder around a ChipView.
        val binding by viewBinding<ViewChipBinding>()
    }
}
