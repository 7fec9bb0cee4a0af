/*
 * Makes list items overlap: every item after the first gets a negative left offset, so with
 * overlap 8 it starts 8 px over its neighbour.
 */
package ru.zenrolio.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Отступы между элементами горизонтального RecyclerView: каждый элемент, кроме первого, сдвинут
 * к предыдущему на [overlap] пикселей, так что соседние элементы перекрываются.
 */
class OverlapItemDecoration(private val overlap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        // Position 0, and NO_POSITION (-1) for a view no longer in the adapter, keep a zero
        // offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = -overlap
        }
    }
}
