/*
 * Binds ClickableAmountPartInChipGroupRow items to an ActiveAmountPartWithInChipGroup view:
 * createViewHolder builds the view, and bindRow turns the row's string amounts, icons, callbacks
 * and chosen index into the view's Data, then applies the horizontal offset as padding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.databinding.ViewTextInOvalBlueItemChipBinding
import ru.zenrolio.ui.views.items.ActiveAmountPartWithInChipGroup

class ClickableAmountPartInChipGroupDelegate: DelegateBaseAdapter.DelegateVH<ClickableAmountPartInChipGroupRow, ClickableAmountPartInChipGroupDelegate.VH>() {

    override fun isForItem(row: Any) = row is ClickableAmountPartInChipGroupRow

    override fun bindRow(holder: VH, row: ClickableAmountPartInChipGroupRow) {
        row.data.let {data ->
            (holder.binding.root as ActiveAmountPartWithInChipGroup).apply {
                setData(
                    ActiveAmountPartWithInChipGroup.Data(
                        listItems = data.listAmounts.mapNotNull { it.toIntOrNull() },
                        isGrey = data.isGrey,
                        listIconsDrawable = data.listIconsDrawable,
                        listOnItemClicked = data.listOnClickCallbacks.map { it as? RowCallback<*> },
                        chosenIndexChip = data.chosenIndexChip
                    )
                )
                val h = data.horizontalOffset
                // Only the left and right padding come from the row; top and bottom are set to
                // zero.
                setPadding(h, 0, h, 0)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) = VH(ActiveAmountPartWithInChipGroup(parent.context))

    inner class VH(view: ActiveAmountPartWithInChipGroup) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding<ViewTextInOvalBlueItemChipBinding>()
    }
}
