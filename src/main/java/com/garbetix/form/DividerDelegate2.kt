/*
 * Renders PlaceholderListItem rows as a plain view that fills the list width and is one pixel
 * tall, so it draws as a thin divider.
 */
package com.garbetix.form

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.adapter.DelegateBaseAdapter.VH

class DividerDelegate2: AdapterDelegate<PlaceholderListItem, DividerDelegate2.DividerViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) =
        DividerViewHolder(View(parent.context).apply {
            // The height is 1 pixel, not dp, so the line stays one physical pixel on every screen
            // density.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1)
        })

    override fun matches(row: Any): Boolean {
        return row is PlaceholderListItem
    }

    class DividerViewHolder(itemView: View) : VH(itemView, false)
}
