/*
 * Binds DescriptionRow items to DescriptionView: bindRow copies the row's text, style and margins
 * into a DescriptionView.Data and forwards the view's click to the row's callback, while
 * createViewHolder and VH supply the view and its binding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewDescriptionBinding
import ru.zenrolio.ui.views.items.DescriptionView

class TextDelegate : DelegateBaseAdapter.DelegateVH<DescriptionRow, TextDelegate.VH>() {
    override fun bindRow(holder: VH, row: DescriptionRow) {
        val data = row.data
        val view = holder.binding.root as DescriptionView

        view.setData(data = DescriptionView.Data(
            text = data.text,
            styleResId = data.styleResId,
            marginTop = data.topMargin,
            marginStart = data.startMargin,
            marginBottom = data.bottomMargin,
        ))

        // The row's callback must be a no-argument function or null; a null callback makes clicks
        // do nothing, and any other type fails the cast.
        view.onClickedCallback = {
            (data.onClickedCallback?.callback as Function0<*>?)?.invoke()
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = DescriptionView(parent.context)
        return VH(view)
    }

    override fun isForItem(row: Any): Boolean {
        return row is DescriptionRow
    }

    class VH(view: DescriptionView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewDescriptionBinding::bind)
    }
}
