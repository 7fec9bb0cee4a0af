/*
 * Lets a RecyclerView nested in a ViewPager2 share horizontal swipes with the pager. On each move
 * it turns the pager's user input on only when the list already sits at its edge in the drag
 * direction, and it turns input back on at lift. It never intercepts, so the list still receives
 * every event.
 */
package com.garbetix.form.adapter.delegate

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal class RecyclerViewInPagerTouchListener : RecyclerView.OnItemTouchListener {
    private var startX = 0f
    private var viewPager: ViewPager2? = null
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        // The pager is found on the first event by walking up the parents and is then cached.
        // Without a ViewPager2 ancestor the listener does nothing.
        val viewPager = this.viewPager ?: findViewPager(recyclerView)?.also {
            this.viewPager = it
        } ?: return false
        val isUserInputEnabled: Boolean
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // The pager takes the swipe only when the list can't scroll further in that direction
                isUserInputEnabled = if (startX < event.x) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() <= 0
                } else {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val adapter = recyclerView.adapter
                    // For a leftward drag with 10 items, a last completely visible position of 9
                    // passes 9 >= 9. A null adapter counts as being at the edge, and a non-linear
                    // layout manager keeps the pager locked.
                    layoutManager != null &&
                        (adapter == null || layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.itemCount - 1)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                return false
            }
            MotionEvent.ACTION_UP -> {
                // Lift re-enables the pager so that the next gesture does not start blocked.
                isUserInputEnabled = true
            }
            else -> return false
        }
        viewPager.isUserInputEnabled = isUserInputEnabled
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    private fun findViewPager(view: View): ViewPager2? {
        var current = view.parent
        while (current != null) {
            if (current is ViewPager2) return current
            current = current.parent
        }
        return null
    }
}
