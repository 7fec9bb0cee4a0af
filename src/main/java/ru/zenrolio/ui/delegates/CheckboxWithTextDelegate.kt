/*
 * Provides a delegate that shows a CheckboxWithTextRow as a CheckboxWithTextView. bindRow runs
 * with the row's data as receiver and the view inside it. It pushes text, style, checkbox scale
 * and checked or expanded state into the view, wires the view's link-click and checked-change
 * callbacks to the row's optional handlers, then applies the row's margins. Because the callbacks
 * are reassigned on each bind, a recycled view reports events to the row it currently shows.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter.DelegateVH
import ru.zenrolio.ui.databinding.ViewCheckboxTextBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.CheckboxWithTextView

class CheckboxWithTextDelegate :
    DelegateVH<CheckboxWithTextRow, CheckboxWithTextDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH = VH(CheckboxWithTextView(parent.context))

    override fun bindRow(holder: VH, row: CheckboxWithTextRow) = with(row.data) {
        (holder.binding.root as CheckboxWithTextView).run {
            setData(
                CheckboxWithTextView.Data(
                    text = text,
                    textStyle = textStyle,
                    expandedRows = expandedRows,
                    checkBoxScaleX = checkBoxScaleX,
                    checkBoxScaleY = checkBoxScaleY,
                    isChecked = isChecked,
                    isExpanded = isExpanded
                )
            )
            // this@with refers to the row data's handler rather than the view's property of the
            // same name. When that handler is null, a click does nothing.
            onLinkClick = {
                this@with.onLinkClick?.invoke(it)
            }
            onCheckedChange = {
                this@with.onCheckedChange?.invoke(it)
            }
            // The margins are applied last, after the content and callbacks are set.
            setMargins(
                start = marginStart,
                end = marginEnd,
                top = marginTop,
                bottom = marginBottom
            )
        }
    }

    override fun isForItem(row: Any): Boolean = row is CheckboxWithTextRow

    class VH(view: CheckboxWithTextView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewCheckboxTextBinding::bind)
    }

    private companion object
}
