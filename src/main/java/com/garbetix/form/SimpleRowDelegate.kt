/*
 * Adapter delegate that claims EmptyListItem rows and inflates label_row, finding its label view
 * once when the holder is created. onBindRow throws NullPointerException for every row it
 * receives.
 */
package com.garbetix.form

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.garbetix.form.adapter.DelegateBaseAdapter

internal class SimpleRowDelegate : DelegateBaseAdapter.AdapterDelegate<EmptyListItem, SimpleRowDelegate.SimpleViewHolder>() {

    override fun matches(row: Any): Boolean {
        return row is EmptyListItem
    }

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        return SimpleViewHolder(parent)
    }

    override fun onBindRow(holder: SimpleViewHolder, row: EmptyListItem) {
        // These rows carry no label data, so binding one fails
        throw NullPointerException()
    }

    internal class SimpleViewHolder(parent: ViewGroup) : DelegateBaseAdapter.VH(parent, R.layout.label_row, false) {
        val binding: LabelBinding

        /**
         * The lookup throws with the resource name when label_row lacks a label view. The root
         * must be a ConstraintLayout, or the cast below throws.
         */
        init {
            val label = ViewBindings.findChildViewById<TextView>(itemView, R.id.label)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.label)
                )
            binding = LabelBinding(
                itemView as ConstraintLayout,
                label
            )
        }
    }
}
