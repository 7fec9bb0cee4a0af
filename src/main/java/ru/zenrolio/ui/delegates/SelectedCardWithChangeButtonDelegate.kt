/*
 * Binds SelectedCardWithChangeButtonDelegateRow items to a SelectedCardWithChangeButtonView in a
 * delegate-based list adapter. createViewHolder builds the view in code and isForItem picks rows
 * by type. bindRow copies the row's Data into the view, wires the change button and applies
 * margins.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewCardSelectedBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.SelectedCardWithChangeButtonView

class SelectedCardWithChangeButtonDelegate :
    DelegateBaseAdapter.DelegateVH<SelectedCardWithChangeButtonDelegateRow, SelectedCardWithChangeButtonDelegate.VH>() {

    override fun bindRow(holder: VH, row: SelectedCardWithChangeButtonDelegateRow) {

        // The root is cast to SelectedCardWithChangeButtonView because createViewHolder builds
        // each holder from that view type.
        val data = row.data
        (holder.binding.root as SelectedCardWithChangeButtonView).apply {
            setData(
                SelectedCardWithChangeButtonView.Data(
                    changeCardText = data.changeCardText,
                    cardNumber = data.cardNumber
                )
            )
            // The lambda reads the callback only when the button is clicked; if the row has no
            // RowCallback, or it holds no function, the click does nothing.
            onChangeCardButtonClick = {
                data.changeCardButtonClickedCallback?.callback?.invoke()
            }
            // Start and end margins may be null, and they are forwarded to setMargins as they are.
            setMargins(
                start = data.marginStart,
                top = data.marginTop,
                end = data.marginEnd,
                bottom = data.marginBottom
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(SelectedCardWithChangeButtonView(parent.context))
    }

    class VH(view: SelectedCardWithChangeButtonView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewCardSelectedBinding by viewBinding(ViewCardSelectedBinding::bind)
    }

    override fun isForItem(row: Any): Boolean = row is SelectedCardWithChangeButtonDelegateRow

}
