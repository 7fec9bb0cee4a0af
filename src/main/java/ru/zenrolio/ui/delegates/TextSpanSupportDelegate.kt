/*
 * Binds TextSpanSupportRow items to TextSpanSupportView the same way TextDelegate binds
 * descriptions, but also passes the end margin; the view is built in code and reached through a
 * ViewDescriptionBinding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewDescriptionBinding
import ru.zenrolio.ui.views.items.TextSpanSupportView

class TextSpanSupportDelegate : DelegateBaseAdapter.DelegateVH<TextSpanSupportRow, TextSpanSupportDelegate.VH>() {
    override fun bindRow(holder: VH, row: TextSpanSupportRow) {
        val data = row.data
        // The binding's root is cast to the view created in createViewHolder.
        val view = holder.binding.root as TextSpanSupportView

        view.setData(data = TextSpanSupportView.Data(
            text = data.text,
            styleResId = data.styleResId,
            marginTop = data.topMargin,
            marginStart = data.startMargin,
            marginBottom = data.bottomMargin,
            marginEnd = data.endMargin,
        ))

        // Expects a no-argument function or null as the row callback; with null, clicks do
        // nothing.
        view.onClickedCallback = {
            (data.onClickedCallback?.callback as Function0<*>?)?.invoke()
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = TextSpanSupportView(parent.context)
        return VH(view)
    }

    override fun isForItem(row: Any): Boolean {
        return row is TextSpanSupportRow
    }

    class VH(view: TextSpanSupportView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewDescriptionBinding::bind)
    }
}
