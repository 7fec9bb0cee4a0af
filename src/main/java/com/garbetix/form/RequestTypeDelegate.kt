/*
 * Binds a RequestTypesRow to a LinearLayout of RequestTypeView cards and reuses the holder's
 * children across binds. Existing children are rebound, extra ones are hidden and missing ones are
 * added. Taps go through onItemClick, which ignores a tap within 500 ms of the last delivered one.
 * Any other tap is forwarded as an ItemClick with its position to the holder's event handler.
 */
package com.garbetix.form

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garbetix.form.adapter.DelegateBaseAdapter

class RequestTypeDelegate :
    DelegateBaseAdapter.AdapterDelegate<RequestTypesRow, RequestTypeDelegate.RequestTypeViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): RequestTypeViewHolder {
        return RequestTypeViewHolder(parent)
    }

    class RequestTypeViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.item_request_types, false) {
        /**
         * Time of the last delivered click; starting at 0 lets the first tap through.
         */
        var lastClickTime: Long = 0
        val binding = LinearLayoutBinding(itemView as LinearLayout)
        /**
         * Used as the left and right margin of each card added in onBindRow.
         */
        val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_medium)

    }

    override fun matches(row: Any): Boolean = row is RequestTypesRow

    override fun onBindRow(holder: RequestTypeViewHolder, row: RequestTypesRow) {
        val data = row.data
        val root = holder.binding.root
        val newSize = data.items.size
        val oldSize = root.childCount
        // With 5 old children and 3 items, children 0–2 are rebound and 3–4 hidden; with 2 old and
        // 4 items, two are rebound and two added.
        val size = oldSize.coerceAtMost(newSize)
        var child: RequestTypeView
        //Replace existing
        for (position in 0 until size) {
            child = root.getChildAt(position) as RequestTypeView
            child.setData(data.items[position])
            // Listeners are set again on each bind so reused children report their current
            // position.
            child.setOnClickListener { onItemClick(holder, position) }
            child.visibility = View.VISIBLE
        }
        //Hide extra
        for (position in size until oldSize) {
            child = root.getChildAt(position) as RequestTypeView
            // Hidden children stay in the layout so a later, larger row can reuse them.
            child.visibility = View.GONE
        }
        //Add missing
        for (position in oldSize until newSize) {
            child = RequestTypeView(root.context)
            child.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                holder.padding.let {
                    setMargins(it, 0, it, 0)
                }
            }
            root.addView(child)
            child.setData(data.items[position])
            child.setOnClickListener { onItemClick(holder, position) }
            child.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: RequestTypeViewHolder, position: Int) {
            val event = ItemClick(position)
            if (System.currentTimeMillis() - holder.lastClickTime < 500) {
                return
            }
            holder.eventHandler?.invoke(holder, event)
            // The timestamp is only updated after a delivered click, so ignored taps do not extend
            // the 500 ms window.
            holder.lastClickTime = System.currentTimeMillis()
        }
    }

    class ItemClick(val position: Int) : DelegateBaseAdapter.Event2
}
