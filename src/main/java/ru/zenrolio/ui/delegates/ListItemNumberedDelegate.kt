/*
 * Shows a ListItemNumberedRow in a ListItemNumberedView that is built in code. createViewHolder
 * wraps a new view in VH. bindRow casts the holder and the row, copies the row's fields into the
 * view's Data (endMargin comes from marginHorizontal), and then sets the link callback.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewItemNumberedBinding
import ru.zenrolio.ui.views.items.ListItemNumberedView

public class ListItemNumberedDelegate :
    DelegateBaseAdapter.DelegateVH<ListItemNumberedRow, ListItemNumberedDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is ListItemNumberedRow
    }

    /**
     * Both casts throw ClassCastException for any other holder or row type, and isForItem accepts
     * only ListItemNumberedRow.
     */
    override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
        holder as VH
        item as ListItemNumberedRow
        val data = item.data
        val view = holder.binding.root as ListItemNumberedView
        view.setData(
            ListItemNumberedView.Data(
                number = data.number,
                text = data.text,
                textAppearance = data.styleResId,
                iconRes = data.backgroundNumbers,
                dividerEnabled = data.needLine,
                startMargin = data.marginStartId,
                endMargin = data.marginHorizontal)
        )
        // This is set on every bind, so the view calls the current row's callback; when there is
        // no callback, the safe calls make a click do nothing.
        view.onLinkClickedCallback = {
            data.onLinkClickedCallback?.callback?.invoke(it)

        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        return VH(ListItemNumberedView(parent.context))
    }

    public class VH(rootVew : ListItemNumberedView) : DelegateBaseAdapter.VH(rootVew) {
        val binding by viewBinding(ViewItemNumberedBinding::bind)
    }
}
