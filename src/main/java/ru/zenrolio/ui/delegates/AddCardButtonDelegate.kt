/*
 * Shows AddCardButtonDelegateRow items in an AddCardButtonView built in code: bindRow sets the
 * button text, forwards clicks to the row's optional callback and applies the row's four margins,
 * and VH exposes a view binding over that same view.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewAddCardBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.AddCardButtonView

class AddCardButtonDelegate : DelegateBaseAdapter.DelegateVH<AddCardButtonDelegateRow, AddCardButtonDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup) = VH(AddCardButtonView(parent.context))

    override fun isForItem(row: Any) = row is AddCardButtonDelegateRow

    override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
        holder as VH
        item as AddCardButtonDelegateRow
        with(item.data) {
            (holder.binding.root as AddCardButtonView).apply {
                setData(AddCardButtonView.Data(text = text))
                // A null callback leaves the click with no effect.
                setOnAddCardButtonClick {
                    (addCardButtonClickedCallback?.callback as (() -> Unit)?)?.invoke()
                }
                setMargins(
                    start = marginStart,
                    end = marginEnd,
                    top = marginTop,
                    bottom = marginBottom,
                )
            }
        }
    }
    class VH(view: AddCardButtonView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewAddCardBinding by viewBinding(ViewAddCardBinding::bind)
    }
}
