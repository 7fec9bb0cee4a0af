/*
 * Adapter delegate for TextWithRightArrowRow that builds a TextWithRightArrowView for each holder.
 * On bind it copies the row's Data into the view: text, style, price and line go through setData,
 * the margins through setMargins, and clicks go to the row's callback.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewItemTextWithRightArrowBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.items.TextWithRightArrowView

class TextWithRightArrowDelegate : DelegateBaseAdapter.DelegateVH<TextWithRightArrowRow, TextWithRightArrowDelegate.VH>() {

  class VH(view: TextWithRightArrowView) : DelegateBaseAdapter.VH(view) {
    /**
     * The cast of binding.root in bindRow holds because createViewHolder always wraps a
     * TextWithRightArrowView.
     */
    val binding by viewBinding(ViewItemTextWithRightArrowBinding::bind)
  }

  override fun isForItem(row: Any): Boolean {
    return row is TextWithRightArrowRow
  }

  override fun createViewHolder(parent: ViewGroup): VH {
    return VH(TextWithRightArrowView(parent.context))
  }

  override fun bindRow(holder: VH, row: TextWithRightArrowRow) {
    with(row.data) {
      (holder.binding.root as TextWithRightArrowView).apply {
        setData(TextWithRightArrowView.Data(
          styleResId = styleIdForText,
          text = text,
          price = price,
          showLine = needLineAfter
        ))
        setMargins(
          top = topMarginInPx,
          end = endMarginInPx,
          bottom = bottomMarginInPx,
          start = startMarginInPx
        )
        // The listener is reassigned on every bind, so a recycled view calls the current row's
        // callback. A null callback makes a click do nothing, and a callback that is not a
        // no-argument function throws ClassCastException at click time.
        onItemClicked = {
          (onItemClickedCallback?.callback as (() -> Unit)?)?.invoke()
        }
      }
    }
  }
}
