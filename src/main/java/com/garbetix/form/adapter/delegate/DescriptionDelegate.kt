/*
 * Renders a DescriptionRow as one label. The label shows HTML text, with link taps forwarded as
 * DescriptionLinkAction, and takes its text appearance from the row's textStyle and its gravity
 * from the row.
 */
package com.garbetix.form.adapter.delegate

import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.garbetix.form.R
import com.garbetix.form.LabelBinding
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.adapter.DelegateBaseAdapter.Event2
import com.garbetix.form.setHtmlText

internal class DescriptionDelegate :
    AdapterDelegate<DescriptionRow, DescriptionDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH = VH(parent)

    override fun matches(row: Any): Boolean = row is DescriptionRow

    override fun onBindRow(holder: VH, row: DescriptionRow) {
        val data = row.content

        holder.binding.apply {
            label.setHtmlText(data.label) { link ->
                holder.eventHandler?.invoke(holder, DescriptionLinkAction(link))
            }
            // Appearance and gravity are reapplied on every bind, because a recycled holder keeps
            // the last row's values.
            TextViewCompat.setTextAppearance(label, data.textStyle.appearance)
            label.gravity = data.gravity
        }
    }

    internal class DescriptionLinkAction(val link: String) : Event2

    internal class VH(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.tp_form_item_normal2_text, false) {
        val binding = LabelBinding.bind(itemView)
    }

}
