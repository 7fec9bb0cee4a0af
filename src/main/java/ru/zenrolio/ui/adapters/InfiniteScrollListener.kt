package ru.zenrolio.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Слушатель для бесконечной прокрутки в горизонтальном RecyclerView.
 */
class InfiniteScrollListener : RecyclerView.OnScrollListener() {

    /**
     * RecyclerView calls this on every change between idle, dragging and settling. Once the list
     * stops at one of its ends, it is moved back to the middle so scrolling can go on both ways.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        if (layoutManager.findFirstVisibleItemPosition() == 0 ||
            layoutManager.findLastVisibleItemPosition() == count - 1
        ) {
            recyclerView.scrollToPosition(count / 2)
        }
    }
}
