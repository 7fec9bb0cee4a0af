/*
 * Gives each MerchantCardView child a bottom offset equal to spacing, and a top offset of spacing
 * only in the first grid row; other views get no offsets.
 */
package ru.zenrolio.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.zenrolio.ui.views.items.MerchantCardView

class MerchantCardViewDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    val otherRowsTopOffset = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (view) {
            is MerchantCardView -> {
                val layoutManager = parent.layoutManager as? GridLayoutManager
                val numberOfColumns = layoutManager?.spanCount ?: 1
                // Rows are counted from 1: with 2 columns, adapter positions 0 and 1 are row 1 and
                // position 2 is row 2; without a GridLayoutManager, each item is its own row.
                val numberOfRow = parent.getChildAdapterPosition(view) / numberOfColumns + 1

                if (numberOfRow == 1) {
                    outRect.top = spacing
                } else {
                    outRect.top = otherRowsTopOffset
                }
                outRect.bottom = spacing
            }
        }
    }

    companion object
}
