/*
 * Adapter delegate that claims DataRow items, inflates the data_row layout into a holder and sets
 * the visibility of the label, hint and error views by whether each text is null. The holder looks
 * up every view once at construction and fails fast if the layout lacks one. It keeps the found
 * views in a DataRowBinding that onBindRow reads on each bind.
 */
package com.garbetix.form

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.garbetix.form.adapter.DelegateBaseAdapter

internal class DataRowDelegate : DelegateBaseAdapter.AdapterDelegate<DataRow, DataRowDelegate.DataViewHolder>() {

    override fun matches(row: Any): Boolean {
        return row is DataRow
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder {
        return DataViewHolder(parent)
    }

    override fun onBindRow(holder: DataViewHolder, row: DataRow) {
        val content = row.content
        val binding = holder.binding

        // Visibility follows null rather than emptiness, so an empty string still shows its view.
        // setText with null clears the text, so a recycled holder never keeps a previous row's
        // text while hidden.
        binding.label.setViewVisible(content.label != null)
        binding.label.setText(content.label)

        binding.hint.setViewVisible(content.hint != null)
        binding.hint.setText(content.hint)

        binding.error.setViewVisible(content.error != null)
        binding.error.setText(content.error)
    }

    internal class DataViewHolder(parent: ViewGroup) : DelegateBaseAdapter.VH(parent, R.layout.data_row, false) {
        val binding: DataRowBinding

        init {
            val error = itemView.requireChild<TextView>(R.id.error)
            // The guidelines are only checked for presence: a layout without them fails here even
            // though the binding does not keep them.
            itemView.requireChild<Guideline>(R.id.guideline_start)
            itemView.requireChild<Guideline>(R.id.guideline_end)
            val hint = itemView.requireChild<TextView>(R.id.hint)
            val label = itemView.requireChild<TextView>(R.id.label)
            // The cast requires data_row's root to be a ConstraintLayout, otherwise construction
            // throws ClassCastException.
            binding = DataRowBinding(itemView as ConstraintLayout, error, hint, label)
        }
    }
}

// Looks up a view the layout must contain and fails the way generated view bindings do
private fun <T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
