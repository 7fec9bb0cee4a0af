/*
 * Binds banner rows into a list item: the delegate claims any BannerRow, picks a background and
 * two text styles from the banner style, then fills the title, text, button and image. The view
 * holder sets its click listeners once, when it is created, so every row bound to it reports taps
 * with an index. Optional parts are hidden when their data is empty or when the banner is not
 * closeable.
 */
package com.garbetix.form

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.model.Field

class BannerDelegate : DelegateBaseAdapter.AdapterDelegate<BannerRow, BannerDelegate.BannerViewHolder>() {

    override fun matches(row: Any): Boolean = row is BannerRow

    override fun onBindRow(holder: BannerViewHolder, row: BannerRow) {
        val binding = holder.binding
        val data = row.data

        // The when is used as a value, so every BannerStyle needs a branch; GRAY uses the banner
        // drawable, while BLACK uses a flat warning colour with bolder, smaller text.
        val (backgroundDrawable, titleStyle, contentStyle) = when (data.style) {
            Field.BannerStyle.GRAY -> Triple(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.bg_banner
                ),
                R.style.TextAppearance_UA_Body_Bold,
                R.style.TextAppearance_UA_Body_Regular,
            )
            Field.BannerStyle.BLACK -> {
                @ColorInt val warningColor = ContextCompat.getColor(binding.root.context, R.color.warning1)
                Triple(
                    ColorDrawable(warningColor),
                    R.style.TextAppearance_UA_Subhead_Bold,
                    R.style.TextAppearance_UA_Footnote_Bold,
                )
            }
        }

        binding.content.background = backgroundDrawable

        // Close shows only for closeable banners; the text and button below hide when their
        // strings are empty.
        binding.close.setViewVisible(data.isCloseable)

        binding.title.run {
            TextViewCompat.setTextAppearance(this, titleStyle)
            text = data.title
        }

        binding.text.run {
            setViewVisible(data.text.isNotEmpty())
            TextViewCompat.setTextAppearance(this, contentStyle)
            text = data.text
        }

        binding.button.run {
            setViewVisible(data.button.isNotEmpty())
            text = data.button
        }

        val glide = Glide.with(binding.image)
        // Clearing first cancels any load still running for a reused holder, so an old image
        // cannot land in this row.
        glide.clear(binding.image)
        glide.load(data.imageUrl).into(binding.image)
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH = BannerViewHolder(parent)

    class BannerViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.item_banner, true) {
        val binding = ItemBannerBinding.bind(itemView)

        init {
            // Taps on the whole banner (or its button) report index 0; the close button reports 1.
            binding.root.setOnClickListener(ItemClickListener(this, DEFAULT_INDEX))
            binding.button.setOnClickListener(ItemClickListener(this, DEFAULT_INDEX))
            binding.close.setOnClickListener(ItemClickListener(this, 1))
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    /**
     * Marker event type with no state of its own.
     */
    object BannerPlaceholder: DelegateBaseAdapter.Event2
}
