/*
 * Binds an InfoRow into a row layout that shows a label, an optional second label with a divider,
 * a description and an error, and turns clicks into events. The adapter uses matches to pick rows
 * for this delegate and createViewHolder to build a VH. onBindRow passes the row's data to
 * bindRow. Header clicks, second-label clicks and links in the error text all go through the
 * holder's eventHandler, and nothing is sent while it is null.
 */
package com.garbetix.form.adapter.delegate

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garbetix.form.InfoRow
import com.garbetix.form.R
import com.garbetix.form.RowLayoutBinding
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.setHtmlText
import com.garbetix.form.setViewVisible

class SumDelegate : DelegateBaseAdapter.AdapterDelegate<InfoRow, SumDelegate.VH>() {

    class LinkRowEvent(val link: String) : DelegateBaseAdapter.Event2
    class HideEvent : DelegateBaseAdapter.Event2
    class ExpandEvent : DelegateBaseAdapter.Event2

    override fun matches(row: Any) = row is InfoRow

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH = VH(parent)

    override fun onBindRow(holder: VH, row: InfoRow) {
        val holder = holder as VH
        val row = row as InfoRow
        bindRow(holder, row.data)
    }

    private fun bindRow(holder: VH, row: InfoRow.Data) = with(holder.binding) {

        // A null secondLabel, or one whose text is null, hides both the second label and the
        // divider.
        val secondLabelText = row.secondLabel?.text
        val hasSecondLabel = secondLabelText != null

        rowLayoutHeaderTv.text = row.label

        val secondLabelV = secondLabel
        secondLabelV.text = secondLabelText
        // Both labels share one style: blue and enabled when the row is clickable, otherwise dark
        // and disabled.
        listOf(rowLayoutHeaderTv, secondLabelV).forEach {
            val color = if (row.clickable) R.color.colorBlue else R.color.colorDarkRtf
            it.setTextColor(ContextCompat.getColor(it.context, color))
            it.isEnabled = row.clickable
        }
        secondLabelV.setViewVisible(hasSecondLabel)
        val dividerView = dividerLabel
        dividerView.setViewVisible(hasSecondLabel)

        val descriptionR = row.description
        val descriptionTv = description
        // A blank description such as "  " hides the view, and the text is still assigned.
        descriptionTv.setViewVisible(descriptionR.isNotBlank())
        descriptionTv.text = descriptionR

        val errorText = row.error
        val errorTv = error
        // The error is shown only when it is neither null nor blank, so null and "" both hide it.
        errorTv.setViewVisible(errorText.isNullOrBlank().not())
        // Each link string from the error text reaches the handler wrapped in a LinkRowEvent.
        errorTv.setHtmlText(errorText) {
            holder.eventHandler?.invoke(holder, LinkRowEvent(it))
        }
    }

    class VH(parent: ViewGroup) : DelegateBaseAdapter.VH(parent, R.layout.row_layout, true) {
        val binding = RowLayoutBinding.bind(itemView)

        init {
            // Listeners are attached once per holder and read `eventHandler` at click time. A header
            // click sends HideEvent, and a second-label click sends ExpandEvent.
            binding.rowLayoutHeaderTv.setOnClickListener { eventHandler?.invoke(this, HideEvent()) }
            binding.secondLabel.setOnClickListener { eventHandler?.invoke(this, ExpandEvent()) }
        }
    }
}
