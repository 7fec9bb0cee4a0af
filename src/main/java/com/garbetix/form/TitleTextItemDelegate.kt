/*
 * Renders TitleTextItem rows: matches accepts only TitleTextItem rows, and onBindRow hides an
 * empty title or text and sets the icon from the URL, falling back to the drawable resource.
 */
package com.garbetix.form

import android.view.ViewGroup
import com.garbetix.form.adapter.DelegateBaseAdapter

class TitleTextItemDelegate :
    DelegateBaseAdapter.AdapterDelegate<TitleTextItem, TitleTextItemDelegate.TitleTextViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): TitleTextViewHolder = TitleTextViewHolder(parent)

    override fun matches(row: Any): Boolean = row is TitleTextItem

    override fun onBindRow(holder: TitleTextViewHolder, row: TitleTextItem) {
        val data = row.data
        holder.binding.apply {
            title.setViewVisible(data.title.isNotEmpty())
            title.text = data.title
            label.setViewVisible(data.text.isNotEmpty())
            label.text = data.text
            // A non-empty URL wins over the resource id; when there is neither, this method leaves
            // the icon as it is.
            if (!data.iconUrl.isNullOrEmpty()) {
                icon.loadImage(data.iconUrl)
            } else {
                data.iconResId?.let {
                    icon.setImageResource(it)
                }
            }
        }
    }

    /**
     * Unlike the button and card holders, this holder sets no click listener on its views.
     */
    class TitleTextViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.title_text_layout, false) {
        val binding: TitleTextLayoutBinding = TitleTextLayoutBinding.bind(this@TitleTextViewHolder.itemView)
    }
}
