/*
 * Shows a ProductsRow as a horizontal, page-snapping carousel with a dot indicator, a label and an
 * error text. Each PagerViewHolder owns a nested list adapter with form-row and external-card
 * delegates, and onBindRow swaps its items and restores the selected page. Events from carousel
 * items reach PagerEventListener, which passes on only those from the fully visible page. When
 * scrolling settles, PagerScrollListener reports the visible page to the holder's event handler as
 * a ScrollPositionEvent.
 */
package com.garbetix.form

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.delegate.ExternalCardDelegate
import com.garbetix.form.adapter.delegate.RecyclerViewInPagerTouchListener
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

class PagerRowDelegate : DelegateBaseAdapter.AdapterDelegate<ProductsRow, PagerRowDelegate.PagerViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = PagerViewHolder(parent)

    /**
     * Every bind replaces the whole nested list and redraws it, and a null product list binds as
     * an empty one.
     */
    override fun onBindRow(holder: PagerViewHolder, row: ProductsRow) {
        val data = row.data
        val products = data.products.orEmpty()
        holder.adapter.items = products
        holder.adapter.notifyDataSetChanged()
        with(holder.binding) {
            indicator.selectedDotColor = data.indicatorColor
            val size = products.size
            // An out-of-range selection such as -1, or any selection when there are no products,
            // leaves the page and indicator as they were; selected 2 with 3 products shows the
            // third page.
            if (data.selected in 0 until size) {
                recycler.scrollToPosition(data.selected)
                indicator.setCurrentPosition(data.selected)
            }
            label.text = data.productLabel
            // The label shows for any non-null text, even an empty one, while the error below
            // needs non-empty text.
            label.setViewVisible(data.productLabel != null)
            error.text = data.error
            error.setViewVisible(!data.error.isNullOrEmpty())
        }
    }

    override fun matches(row: Any): Boolean = row is ProductsRow

    /**
     * Carries the settled page index from PagerScrollListener to the holder's event handler.
     */
    class ScrollPositionEvent(val position: Int) : DelegateBaseAdapter.Event2

    class PagerViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.pager_layout, false) {

        val binding = PagerLayoutBinding.bind(itemView)
        val layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        val adapter = ListDelegateAdapter<ListItem>(
            arrayOf<DelegateBaseAdapter.AdapterDelegate<*, *>>(
                FormRowDelegate(
                    reselectEnabled = false,
                ),
                ExternalCardDelegate(),
            )
        ).apply {
            items = emptyList<ListItem>()
            eventListener = PagerEventListener(this@PagerViewHolder)
        }

        init {
            binding.recycler.adapter = adapter
            binding.recycler.layoutManager = layoutManager
            // Setup indicator
            binding.indicator.attachToPager(
                binding.recycler,
                RecyclerViewAttacher(),
            )
            // Setup scrollable recycler
            PagerSnapHelper().attachToRecyclerView(binding.recycler)
            // PagerSnapHelper settles each scroll on one page, which gives both listeners a single
            // completely visible item to read once scrolling stops.
            binding.recycler.addOnScrollListener(PagerScrollListener(this))
            binding.recycler.addOnItemTouchListener(RecyclerViewInPagerTouchListener())
        }

        class PagerEventListener(
            private val holder: PagerViewHolder,
        ) : DelegateBaseAdapter.EventListener2<ListItem> {

            override fun onEvent(
                item: ListItem,
                position: Int,
                event: DelegateBaseAdapter.Event2,
                view: View?,
            ) {
                // This returns RecyclerView.NO_POSITION (-1) while no item is fully shown, for
                // example mid-swipe, so events arriving then are dropped as well.
                val first = holder.layoutManager.findFirstCompletelyVisibleItemPosition()
                // Only events of the fully visible page are handled
                if (first != position) return
                // Card, empty-marker and row-type events go to the outer handler unchanged; any
                // other event goes through VH.dispatchEvent with this holder.
                when (event) {
                    is ExternalCardDelegate.CardData,
                    is ExternalCardDelegate.EmptyMarker,
                    is FormRowDelegate.RowItemType,
                    -> {
                        holder.eventHandler?.invoke(holder, event)
                    }

                    else -> DelegateBaseAdapter.VH.dispatchEvent(holder)
                }
            }

        }

        class PagerScrollListener(
            private val holder: PagerViewHolder,
        ) : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The reported position can be -1 if no page is fully visible when the state
                    // turns idle.
                    val position = holder.layoutManager.findFirstCompletelyVisibleItemPosition()
                    val event = ScrollPositionEvent(position)
                    holder.eventHandler?.invoke(holder, event)
                }
            }

        }

    }

}
