/*
 * Renders LoadMoreRow items: the adapter selects this delegate by type, createViewHolder builds a
 * LoadMoreView in code, and bindRow passes the row's progress text to it.
 */
package ru.zenrolio.merchant.impl.presentation.delegate

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.merchant.databinding.ViewLoadMoreBinding
import ru.zenrolio.merchant.impl.presentation.allshops.view.LoadMoreView

class LoadMoreDelegate : DelegateBaseAdapter.DelegateVH<LoadMoreRow, LoadMoreDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is LoadMoreRow
    }

    /**
     * Only progressText reaches the view; currentPage stays on the row. The cast is valid because
     * each holder is built around a LoadMoreView.
     */
    override fun bindRow(holder: VH, row: LoadMoreRow) {
        (holder.binding.root as LoadMoreView).setData(
            LoadMoreView.Data(
                progressText = row.data.progressText
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(LoadMoreView(parent.context))
    }

    class VH(view: LoadMoreView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewLoadMoreBinding by viewBinding(ViewLoadMoreBinding::bind)
    }
}
