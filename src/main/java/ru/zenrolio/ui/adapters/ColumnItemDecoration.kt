/*
 * Splits a spacing gap between two grid columns for items that span one column: the item in column
 * 0 gets a right offset and the item in column 1 gets a left offset, half the spacing each when
 * the grid has two spans.
 */
package ru.zenrolio.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Класс предназначен для создания отступов между элементами RecyclerView с помощью GridLayoutManager с двумя колонками.
 */
class ColumnItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        // Any exception, such as layout params that are not GridLayoutManager.LayoutParams, is
        // swallowed, and the offsets stay unchanged.
        try {
            val position: Int = parent.getChildViewHolder(view).adapterPosition
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val gridLayoutManager = parent.layoutManager as GridLayoutManager?
            val spanSize: Float = gridLayoutManager?.spanSizeLookup?.getSpanSize(position)
                ?.toFloat() ?: 0f
            val spanCount: Float = gridLayoutManager?.spanCount?.toFloat() ?: 0f
            val totalSpanCount = spanCount / spanSize
            val column = layoutParams.spanIndex / (spanSize)
            // With spanCount 2 and spanSize 1, totalSpanCount is 2, so column 1 gets left = (2 -
            // 1) / 2 * spacing and column 0 gets right = 1 / 2 * spacing.
            val left = (totalSpanCount - column) / totalSpanCount * spacing
            val right = (column + 1) / totalSpanCount * spacing

            if (spanSize.toInt() == 1) {
                when (column.toInt()) {
                    0 -> {
                        outRect.right = (right.toInt())
                    }

                    1 -> {
                        outRect.left = (left.toInt())
                    }
                }
            }
        } catch (_: Exception) {
        }
    }
}
