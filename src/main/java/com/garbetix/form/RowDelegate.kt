/*
 * Adapter delegate that shows DataItem rows. The holder looks up its views once, and binding fills
 * the title, text, icons, error and tooltip from the item's data. Clicks on the row and on the
 * tooltip go to separate listeners on the same holder.
 */
package com.garbetix.form

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.garbetix.form.adapter.DelegateBaseAdapter

class RowDelegate : DelegateBaseAdapter.AdapterDelegate<DataItem, RowDelegate.RowHolder>() {

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH = RowHolder(parent)

    /**
     * Casts without checks and relies on matches having accepted only DataItem rows.
     */
    override fun bindViewHolder(holder: DelegateBaseAdapter.VH, row: DataItem) {
        val holder = holder as RowHolder
        val dataItem = row as DataItem
        val data = dataItem.data
        with(holder.binding) {
            title.text = data.title
            val clickable = data.clickable
            // With no text, the title is hidden but keeps its space, and its string moves to the
            // disabled text line with unlimited lines.
            if (data.text.isEmpty()) {
                title.beInvisible()
                text.text = data.title
                text.isEnabled = false
                text.maxLines = Int.MAX_VALUE
                text.isSingleLine = false
            } else {
                title.beVisible()
                text.text = data.text
                // Text looks enabled only for clickable rows; non-multiline text is kept to a
                // single line.
                text.isEnabled = clickable
                val multiline = data.multiline
                text.maxLines = if (multiline) Int.MAX_VALUE else 1
                text.isSingleLine = !multiline

            }
            icon.loadImage(data.iconUrl)
            paymentSystemIcon.loadImage(data.paymentSystemIconUrl)
            // The error line and the tooltip icon appear only for non-empty strings.
            error.setViewVisible(!data.error.isNullOrEmpty())
            error.text = data.error
            // Clickable rows get a foreground drawable, others a transparent one.
            if (clickable) root.setForegroundDrawable() else root.setTransparentForeground()
            tooltip.setViewVisible(!data.tooltip.isNullOrEmpty())
            // Stored on the holder for the current binding; each rebind replaces it, including
            // with null.
            holder.tooltipText = data.tooltip
        }
    }

    override fun matches(row: Any): Boolean {
        return row is DataItem
    }

    class RowHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.row_layout, false) {

        var tooltipText: String? = null

        /**
         * Every listed view must exist, even those not kept such as the barrier, guidelines and
         * space, so a layout missing one fails at holder creation and names the id. The item view
         * must be a ConstraintLayout or the cast throws.
         */
        internal val binding = this.itemView.run {
            requireChild<View>(R.id.barrier)
            val error = requireChild<TextView>(R.id.error)
            requireChild<Guideline>(R.id.guidelineEnd)
            requireChild<Guideline>(R.id.guidelineStart)
            val icon = requireChild<ImageView>(R.id.icon)
            val paymentSystemIcon = requireChild<ImageView>(R.id.paymentSystemIcon)
            requireChild<Space>(R.id.paymentSystemSpace)
            val text = requireChild<TextView>(R.id.text)
            val title = requireChild<TextView>(R.id.title)
            val tooltip = requireChild<ImageView>(R.id.tooltip)
            RowBinding(
                error = error,
                icon = icon,
                paymentSystemIcon = paymentSystemIcon,
                text = text,
                title = title,
                tooltip = tooltip,
                root = this as ConstraintLayout,
            )
        }.also { vh ->
            vh.root.setOnClickListener(ActionClickListener(this@RowHolder))
            // The tooltip's listener gets the extra argument 1, while the row's listener uses the
            // default.
            vh.tooltip.setOnClickListener(ActionClickListener(this@RowHolder, 1))
        }
    }
}

// Находит обязательную дочернюю вью или падает с именем отсутствующего id
private fun <T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
