/*
 * Binds HeaderRow data into a row with a single-letter view, an optional title and an optional
 * subtitle, each view bound once by the holder.
 */
package com.garbetix.form

import android.view.ViewGroup
import com.garbetix.form.adapter.DelegateBaseAdapter

class TitleSubtitleDelegate :
    DelegateBaseAdapter.AdapterDelegate<HeaderRow, TitleSubtitleDelegate.TitleSubtitleViewHolder>() {

    override fun matches(row: Any): Boolean = row is HeaderRow

    override fun onBindRow(holder: TitleSubtitleViewHolder, row: HeaderRow) {
        val binding = holder.binding
        val part = row.data
        // Shows the first character, so "Alpha" gives "A" and an empty title gives an empty
        // string.
        binding.letter.text = part.title.take(1)
        binding.title.setViewVisible(part.title.isNotEmpty())
        binding.title.text = part.title
        // Hidden only for null; an empty subtitle stays visible.
        binding.subtitle.setViewVisible(part.subtitle != null)
        binding.subtitle.text = part.subtitle
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH =
        TitleSubtitleViewHolder(parent)

    class TitleSubtitleViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.item_info_part, true) {
        val binding = ItemInfoPartBinding.bind(itemView)
    }
}
