/*
 * Binds ListItem2 rows in a delegate-based adapter: matches picks rows of that type,
 * createViewHolder inflates the checkbox row layout, and onBindRow copies the item's data into the
 * binding on every bind. The holder keeps the current tooltip text in a field, so the click
 * listener set once at creation shows the text of whichever row was last bound to it.
 */
package com.garbetix.form

import android.graphics.Color
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.bumptech.glide.Glide
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.adapter.DelegateBaseAdapter.VH

/**
 * Renders ListItem2 items; each optional part of the row hides its view when its value is
 * absent.
 */
class CheckboxRowDelegate: AdapterDelegate<ListItem2, CheckboxRowDelegate.CheckboxRowHolder>() {

    override fun matches(row: Any): Boolean = row is ListItem2

    override fun createViewHolder(parent: ViewGroup): CheckboxRowHolder = CheckboxRowHolder(parent)

    override fun onBindRow(holder: CheckboxRowHolder, row: ListItem2) {
        val data = row.data
        holder.binding.apply {

            icon.setViewVisible(data.icon != null)
            data.icon?.let { icon ->
                val manager = Glide.with(this.icon)
                // Cancels any earlier load on the recycled ImageView first, so an image requested
                // for a previous row cannot appear in this one.
                manager.clear(this.icon)
                manager
                    .load(icon)
                    .into(this.icon)
            }

            title.text = data.title
            // The title hides on an empty string, while subtitle and right label hide only on
            // null, so an empty subtitle still takes its view.
            title.setViewVisible(data.title.isNotEmpty())

            subtitle.setViewVisible(data.subtitle != null)
            subtitle.text = data.subtitle

            rightLabel.setViewVisible(data.rightLabel != null)
            rightLabel.text = data.rightLabel

            // Kept on the holder because the click listener is created once in init and reads this
            // field at click time.
            holder.tooltipText = data.tooltip
            tooltip.setViewVisible(data.tooltip.isNullOrEmpty().not())

            checkbox.setViewVisible(data.checked != null)
            // Uses isSelected as the checked state; when checked is null the view is hidden and
            // its selected flag keeps the previous bind's value.
            data.checked?.let { checked -> checkbox.isSelected = checked }
        }
    }

    class CheckboxRowHolder(parent: ViewGroup) : VH(parent, R.layout.form_row_checkbox, true) {

        val binding = CheckboxRowBinding.bind(itemView)
        var tooltipText: String? = null

        init {
            // Shows the tooltip text in a popup below the tooltip icon
            binding.tooltip.setOnClickListener {
                // Does nothing when the last bound row has no tooltip.
                val message = tooltipText ?: return@setOnClickListener
                if (message.isEmpty()) return@setOnClickListener
                val popupWindow = PopupWindow(binding.root.context).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Lets a touch outside the popup dismiss it.
                    isOutsideTouchable = true
                    contentView = TextView(binding.root.context).apply {
                        background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_accent_rounded_sm)
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                        setTextAppearance(R.style.Text_14)
                        setTextColor(Color.WHITE)
                        setPadding(DimensionUtil.dpToPixels(binding.root.resources, 12))
                        includeFontPadding = false
                        text = message
                    }
                }
                // The vertical offset is -(width - height), so a 48x24 icon lifts the popup 24px,
                // and a square icon shows it directly below.
                popupWindow.showAsDropDown(it, 0, -(it.width - it.height))
            }
        }
    }
}
