/*
 * Renders AddressRow items in a delegate-based list: isForItem picks rows by type,
 * createViewHolder builds an AddressLayoutView in code, and bindRow copies the row's data into it.
 */
package ru.zenrolio.merchant.impl.presentation.delegate

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewItemAddressBinding
import ru.zenrolio.ui.views.items.AddressLayoutView

class AddressDelegate : DelegateBaseAdapter.DelegateVH<AddressRow, AddressDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is AddressRow
    }

    /**
     * The cast holds because createViewHolder always wraps an AddressLayoutView; symbol, text and
     * needLine pass across unchanged.
     */
    override fun bindRow(holder: VH, row: AddressRow) {
        (holder.binding.root as AddressLayoutView).setData(
            with(row.data) {
                AddressLayoutView.Data(symbol, text, needLine)
            }
        )
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(AddressLayoutView(parent.context))
    }

    inner class VH(view: AddressLayoutView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewItemAddressBinding by viewBinding(ViewItemAddressBinding::bind)
    }
}
