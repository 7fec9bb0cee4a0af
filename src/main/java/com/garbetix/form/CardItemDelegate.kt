/*
 * Renders CardItem rows as cards: matches accepts only CardItem rows, each holder forwards card
 * taps to its root view, and onBindRow sets every view again on each bind, so a recycled holder
 * shows nothing left from its previous row.
 */
package com.garbetix.form

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.garbetix.form.adapter.DelegateBaseAdapter

class CardItemDelegate :
    DelegateBaseAdapter.AdapterDelegate<CardItem, CardItemDelegate.CardViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CardViewHolder = CardViewHolder(parent)

    override fun matches(row: Any): Boolean = row is CardItem

    override fun onBindRow(holder: CardViewHolder, row: CardItem) {
        val data = row.data
        holder.binding.apply {
            // The clickable flag only swaps the card's foreground drawable; the holder forwards
            // taps to the root either way.
            if (data.clickable) {
                card.setForegroundDrawable()
            } else {
                card.setTransparentForeground()
            }
            title.let {
                it.text = data.title
                it.setViewVisible(!data.title.isNullOrEmpty())
            }
            label.let {
                it.text = data.label
                it.setViewVisible(!data.label.isNullOrEmpty())
            }
            // Clears any loading or shown Glide image first, so a recycled holder never shows, or
            // later receives, the previous row's icon.
            Glide.with(icon).clear(icon)
            if (!data.iconUrl.isNullOrEmpty()) {
                Glide.with(icon.context).load(data.iconUrl).into(icon)
            } else {
                data.defaultIconId?.let {
                    icon.setImageResource(it)
                }
            }
        }
    }

    class CardViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.card_layout, true) {
        val binding: CardLayoutBinding = CardLayoutBinding.bind(this@CardViewHolder.itemView)

        init {
            binding.card.setOnClickListener {
                binding.root.performClick()
            }
        }
    }
}
