/*
 * Shows a titled chat bubble whose widget items are split into pages of three inside a ViewPager,
 * with a scrolling dot indicator under it. setData rebuilds the adapter's page list and sets the
 * pager height from the first page, and the adapter builds a ChatWidgetPageView for each page. The
 * click listener set on this view is handed to the adapter, which passes it to each page as that
 * page is created. The indicator is linked to the pager only while the view is attached to a
 * window.
 */
package ru.cylevik.chat.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ru.cylevik.chat.R
import ru.cylevik.chat.data.model.ChatWidget
import ru.cylevik.chat.data.model.ChatWidgetItem
import ru.cylevik.chat.extensions.setVisible
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher

class ChatWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    /* context = */ context,
    /* attrs = */ attrs,
    /* defStyleAttr = */ defStyle
) {

    private var widgetItemClickListener: ((item: ChatWidgetItem) -> Unit)? = null

    private val titleView: TextView
    private val pager: ViewPager
    private val dots: ScrollingPagerIndicator

    private val adapter = WidgetPagerAdapter()

    /**
     * Pages that already exist keep the listener they got when they were created, until the
     * adapter recreates them.
     */
    var onWidgetItemClicked: ((item: ChatWidgetItem) -> Unit)?
        get() = widgetItemClickListener
        set(value) {
            widgetItemClickListener = value
            adapter.itemClickListener = value
        }

    init {
        inflate(context, R.layout.item_chat_widget, this)
        titleView = findViewById(R.id.item_widget_title)
        pager = findViewById(R.id.item_widget_view_pager)
        dots = findViewById(R.id.item_widget_dots)

        background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.bg_chat_bubble_other,
            null
        )

        val normalPadding = resources.getDimension(R.dimen.chat_view_padding_normal).toInt()
        setPadding(
            normalPadding,
            normalPadding,
            normalPadding,
            normalPadding
        )

        pager.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Attaching here and detaching in onDetachedFromWindow keeps the indicator linked to the
        // pager only while the view is on screen.
        dots.attachToPager(pager, ViewPagerAttacher())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dots.detachFromPager()
    }

    fun setData(widget: ChatWidget) {
        // The test counts items, not pages, and a null list counts as zero items, so two items on
        // a single page still show the dots.
        dots.setVisible((widget.items?.size ?: 0) > 1)
        titleView.text = widget.title

        widget.items?.let { items ->
            // Three items per page
            val pages = items.chunked(3).map(::ChatWidgetPageData)
            // For example, seven items become pages of 3, 3 and 1. The old pages are cleared
            // first, so a new list replaces the old one rather than adding to it.
            adapter.pages.clear()
            adapter.pages.addAll(pages)

            adapter.notifyDataSetChanged()

            // chunked fills the first page before the others, so its size is the largest. With
            // three items, the pager is three item heights tall.
            pages.firstOrNull()?.items?.size?.let { itemsCount ->
                pager.layoutParams = pager.layoutParams.apply {
                    height = resources
                        .getDimension(R.dimen.chat_widget_item_height)
                        .toInt() * itemsCount
                }
            }
        }

        // This also runs when items is null, and in that case the pages from the previous call
        // stay in the adapter.
        adapter.notifyDataSetChanged()
    }

    internal class WidgetPagerAdapter : PagerAdapter() {

        val pages = arrayListOf<ChatWidgetPageData>()
        var itemClickListener: ((item: ChatWidgetItem) -> Unit)? = null

        /**
         * Each page view is returned from instantiateItem as its own key object, so identity is
         * the check.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun getCount(): Int = pages.size

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so
         * new data always shows.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = ChatWidgetPageView(container.context)
            view.onWidgetItemClicked = itemClickListener
            container.addView(view)
            view.setData(pages[position].items)
            return view
        }
    }

}
