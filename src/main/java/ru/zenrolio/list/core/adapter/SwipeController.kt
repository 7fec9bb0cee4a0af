/*
 * ItemTouchHelper callback that turns off dragging and lets each view holder that implements
 * SwipedViewHolder choose its own swipe directions and react to swipes and drawing. Holders of any
 * other type cannot be moved at all.
 */
package ru.zenrolio.list.core.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class SwipeController : ItemTouchHelper.Callback() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Holders that don't implement SwipedViewHolder are ignored.
        val historyViewHolder = viewHolder as? SwipedViewHolder
        historyViewHolder?.onSwipe()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val historyViewHolder = viewHolder as? SwipedViewHolder
        // Drag flags are ACTION_STATE_IDLE (0), so nothing can be dragged; swipe flags come from
        // the holder, and other holders get 0, so they cannot be swiped.
        return makeMovementFlags(
            ItemTouchHelper.ACTION_STATE_IDLE,
            historyViewHolder?.getFlags() ?: ItemTouchHelper.ACTION_STATE_IDLE
        )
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
        val historyViewHolder = viewHolder as? SwipedViewHolder
        // The holder's hook runs before the default drawing, which translates the item by dX and
        // dY.
        historyViewHolder?.onDraw()
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
