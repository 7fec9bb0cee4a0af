/*
 * Binds SingleChoiceRow items to a row with a label and an optional icon. The holder inflates the
 * layout and keeps its view binding. onBindRow fills that binding for each item.
 */
package com.garbetix.form

import android.view.View
import android.view.ViewGroup
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.adapter.DelegateBaseAdapter.VH
import com.garbetix.form.adapter.delegate.SingleChoiceRow

class SingleChoiceDelegate: AdapterDelegate<SingleChoiceRow, SingleChoiceDelegate.SingleChoiceViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): VH {
        return SingleChoiceViewHolder(parent)
    }

    override fun matches(row: Any): Boolean {
        return row is SingleChoiceRow
    }

    override fun onBindRow(holder: SingleChoiceViewHolder, item: SingleChoiceRow) {
        holder as SingleChoiceViewHolder
        item as SingleChoiceRow
        val data = item.data

        with(holder.binding) {
            label.text = data.title

            // An icon of -1 means no icon, and GONE lets the label take the freed space. VISIBLE
            // is set again in the other branch because a recycled holder may arrive with its icon
            // hidden.
            if (data.icon != -1) {
                icon.visibility = View.VISIBLE
                icon.setImageResource(data.icon)
            } else {
                icon.visibility = View.GONE
            }
        }
    }

    class SingleChoiceViewHolder(parent: ViewGroup) : VH(parent, R.layout.garbetix_single_choice_row, true) {
        val binding = SingleChoiceBinding.bind(itemView)
    }
}
