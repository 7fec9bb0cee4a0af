/*
 * Supplies the list adapter with a delegate that claims AllAnswersHereRow items, builds an
 * AllAnswersHereView for each holder, and pushes the row's Data into it on every bind. The view's
 * layout, click behaviour and padding are all rebuilt from that Data each time.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.ui.databinding.ViewAllAnswersHereBinding
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.views.items.AllAnswersHereView

class AllAnswersHereDelegate : DelegateBaseAdapter.DelegateVH<AllAnswersHereRow, AllAnswersHereDelegate.VH>() {

    class VH(view: AllAnswersHereView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewAllAnswersHereBinding by viewBinding {
            ViewAllAnswersHereBinding.bind(itemView)
        }
    }

    override fun isForItem(row: Any): Boolean = row is AllAnswersHereRow

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        val view = AllAnswersHereView(parent.context)
        return VH(view)
    }

    override fun bindRow(vh: DelegateBaseAdapter.VH, data: Any) {
        vh as VH
        data as AllAnswersHereRow
        val rowData = data.data
        val view = vh.binding.root as AllAnswersHereView
        // Only the entries of rows that implement Row are kept, so any other objects in that list
        // are silently dropped.
        view.setData(
            AllAnswersHereView.Data(
                title = rowData.title,
                rows = rowData.rows.filterIsInstance<Row>(),
                topMargin = rowData.topMargin,
                bottomMargin = rowData.bottomMargin,
                horizontalMargin = rowData.horizontalMargin
            )
        )
        // The same horizontalOffset value, which may be null, is passed as both start and end
        // padding.
        with(rowData.horizontalOffset) {
            view.setPaddingsDefault(start = this, end = this)
        }
        // Each bind replaces the previous listener, and a null callback makes the click do
        // nothing.
        view.setOnClickListener {
            (rowData.onClickCallback?.callback as (() -> Unit)?)?.invoke()
        }
    }
}
