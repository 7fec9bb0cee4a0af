/*
 * Base ItemTouchHelper callback that allows only start-direction swipes, and only on holders that
 * implement SwipedViewHolder. Drag is disabled. Movement flags, moves and swipe completion are
 * final, so subclasses can only change onChildDraw. The holder is told to prepare when flags are
 * queried, to draw at each offset, and to reset when a swipe completes.
 */
package ru.cylevik.chat.presentation.util

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Базовая реализация класса свайпа на запуск [SwipedViewHolder] в мессенджере.
 */
internal open class SwipeController : ItemTouchHelper.Callback() {

    final override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // prepareSwipe runs as a side effect of the flag query. Holders of other types get 0 and
        // cannot be swiped.
        val swipeFlags = (viewHolder as? SwipedViewHolder)?.let { holder ->
            holder.prepareSwipe()
            ItemTouchHelper.START
        } ?: 0

        return makeMovementFlags(
            0,
            swipeFlags
        )
    }

    final override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Reordering is never allowed, which matches the zero drag flags.
        return false
    }

    /**
     * A completed swipe does not remove the row; the holder is only returned to its initial state.
     */
    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? SwipedViewHolder)?.resetSwipe()
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        (viewHolder as? SwipedViewHolder)?.drawSwipe(c, recyclerView, dX)
        // The holder draws first, and then the default callback translates the item view by dX.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
