/*
 * One listener object that can be attached as a RecyclerView scroll listener, a NestedScrollView
 * scroll-change listener and a touch listener. The RecyclerView callbacks only forward to the base
 * class, and the nested scroll callback does nothing.
 */
package ru.zenrolio.list.core.adapter

import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

public class RecyclerViewScrollManager : RecyclerView.OnScrollListener(),
    NestedScrollView.OnScrollChangeListener, View.OnTouchListener {

    public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    public override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns false for every action, and for a null event too, so touches are never consumed
        // and still reach the view.
        return when (event?.action) {
            else -> false
        }
    }

}
