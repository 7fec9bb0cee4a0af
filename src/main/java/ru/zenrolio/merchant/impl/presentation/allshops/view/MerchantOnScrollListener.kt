/*
 * When the last visible grid item is the load-more row, the listener removes itself from the list
 * and calls onLoadMore at most once, and after that it does nothing until a new listener is added.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CountDownLatch
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.merchant.impl.presentation.delegate.LoadMoreRow

class MerchantOnScrollListener(
    val recyclerView: RecyclerView,
    val adapter: DelegateListAdapter<*>,
    val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private val latch = CountDownLatch(1)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lm = this.recyclerView.layoutManager as? GridLayoutManager ?: return
        val lastVisibleItem = lm.findLastVisibleItemPosition()
        // A position of -1 means no item is visible.
        if (lastVisibleItem < 0) return

        // After the first trigger the latch is at zero, so any scroll callback that still arrives
        // is ignored.
        if (adapter.getItem(lastVisibleItem) is LoadMoreRow
            && latch.count == 1L
        ) {
            this.recyclerView.removeOnScrollListener(this)
            onLoadMore.invoke()
            latch.countDown()
        }
    }
}
