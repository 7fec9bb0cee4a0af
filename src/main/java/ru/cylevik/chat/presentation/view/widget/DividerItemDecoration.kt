/*
 * Draws the divider drawable over a RecyclerView, under each visible child except the last,
 * spanning the width inside the left and right padding.
 */
package ru.cylevik.chat.presentation.view.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val divider: Drawable?
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // No divider after the last child
        val lastChildIndex = parent.childCount - 1 - 1

        // With one or no children the range is empty, so nothing is drawn.
        for (i in 0..lastChildIndex) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // A null divider gives zero height and draws nothing.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }

}
