/*
 * Binds DescriptionRow items to a DescriptionNoMarginsView: bindRow sets the text and style,
 * applies padding and margins from the row, and connects the view's click to the row's callback.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewDescriptionNoMarginsBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.items.DescriptionNoMarginsView

class DescriptionDelegate: DelegateBaseAdapter.DelegateVH<DescriptionRow, DescriptionDelegate.VH>() {

    override fun bindRow(holder: VH, row: DescriptionRow) {
        row.data.also {
            (holder.binding.root as DescriptionNoMarginsView).apply {
                setData(
                    DescriptionNoMarginsView.Data(
                        text = it.text,
                        styleResId = it.styleResId
                    )
                )
                val h = it.horizontalOffset
                val v = it.verticalOffset
                // The same horizontal value goes on both sides and the same vertical value on top
                // and bottom, so horizontalOffset 16 and verticalOffset 8 give padding 16, 8, 16,
                // 8.
                setPadding(h, v, h, v)
                setMargins(
                    start = it.startMargin,
                    top = it.topMargin
                )
                // Inside apply, it still refers to the row's data, so the listener calls the
                // callback of the row bound at this moment; when onClickedCallback or its callback
                // is null, a click does nothing.
                onClickedCallback = {
                    (it.onClickedCallback?.callback as (() -> Unit)?)?.invoke()
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) = VH(DescriptionNoMarginsView(parent.context))

    /**
     * isForItem accepts only DescriptionRow, the type bindRow expects.
     */
    override fun isForItem(row: Any) = row is DescriptionRow

    class VH(view: DescriptionNoMarginsView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding<ViewDescriptionNoMarginsBinding>()
    }
}
