/*
 * List adapter delegate that renders DescriptionRow items with a DescriptionView: isForItem
 * selects the rows, createViewHolder builds the view in code, and bindRow copies the row's text
 * into it.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewDescriptionBinding
import ru.zenrolio.ui.views.items.DescriptionView

class DescriptionDelegate :
    DelegateBaseAdapter.DelegateVH<DescriptionRow, DescriptionDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is DescriptionRow
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        val context = parent.context
        val view = DescriptionView(context)
        return VH(view)
    }

    override fun bindRow(holder: VH, row: DescriptionRow) {
        val data = row.data
        // The binding's root is the DescriptionView handed to VH in createViewHolder, so this cast
        // matches the view built there.
        with(holder.binding.root as DescriptionView) {
            setData(DescriptionView.Data(data.text))
        }
    }

    class VH(view: DescriptionView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewDescriptionBinding::bind)
    }
}
