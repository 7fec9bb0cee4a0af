package ru.zenrolio.ui.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Слушатель для бесконечной прокрутки в горизонтальном RecyclerView.
 */
class InfiniteScrollListener : RecyclerView.OnScrollListener() {

    /**
     * RecyclerView calls this on every change between idle, dragging and settling.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        throw NullPointerException()
    }
}
