/*
 * Binds OperationStatusRow items to OperationStatusView in a delegate-based list. isForItem picks
 * rows by type and createViewHolder builds the view in code. bindRow copies the row's fields one
 * to one into the view's Data in a single setData call.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewOperationStatusBinding
import ru.zenrolio.ui.views.OperationStatusView

class OperationStatusDelegate : DelegateBaseAdapter.DelegateVH<OperationStatusRow, OperationStatusDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH = VH(view = OperationStatusView(parent.context))

    override fun isForItem(row: Any): Boolean = row is OperationStatusRow

    override fun bindRow(holder: VH, row: OperationStatusRow) {
        val data = row.data
        (holder.binding.root as OperationStatusView).setData(
            OperationStatusView.Data(
                status = data.status,
                type = data.type,
                title = data.title,
                date = data.date,
                amount = data.amount,
                paymentType = data.paymentType,
                sbpBitmap = data.sbpBitmap
            )
        )
    }


    class VH(
        view: OperationStatusView
    ) : DelegateBaseAdapter.VH(view) {

        /**
         * The viewBinding delegate creates the binding on first access, not when the holder is
         * constructed.
         */
        val binding: ViewOperationStatusBinding by viewBinding(ViewOperationStatusBinding::bind)
    }
}
