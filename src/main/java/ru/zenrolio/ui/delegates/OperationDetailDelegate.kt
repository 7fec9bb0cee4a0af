/*
 * Binds OperationDetailRow items to OperationDetailView in a delegate-based list. createViewHolder
 * builds the view in code, and bindRow turns the row's Data, including the start and end padding,
 * into the view's Data.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.views.OperationDetailView

class OperationDetailDelegate :
    DelegateBaseAdapter.DelegateVH<OperationDetailRow, OperationDetailDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = OperationDetailView(parent.context)
        return VH(view)
    }

    override fun isForItem(row: Any): Boolean = row is OperationDetailRow

    override fun bindRow(holder: VH, row: OperationDetailRow) {
        val data = row.data
        val viewData =
            OperationDetailView.Data(
                paddingStart = data.paddingStart,
                paddingEnd = data.paddingEnd,
                title = data.title,
                description = data.description,
            )
        holder.view.setData(viewData)
    }

    /**
     * The holder keeps the typed view directly rather than a view binding, so bindRow needs no
     * cast.
     */
    class VH(val view: OperationDetailView) : DelegateBaseAdapter.VH(view)
}
