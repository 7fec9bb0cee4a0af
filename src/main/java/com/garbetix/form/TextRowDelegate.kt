/*
 * Renders any ListItemRow as a plain text row, copying only the header label into the label view;
 * the holder binds the layout once, when it is created.
 */
package com.garbetix.form

import android.view.ViewGroup
import com.garbetix.form.adapter.DelegateBaseAdapter

class TextRowDelegate :
    DelegateBaseAdapter.AdapterDelegate<ListItemRow, TextRowDelegate.TextRowViewHolder>() {

    override fun matches(row: Any): Boolean = row is ListItemRow

    override fun onBindRow(holder: TextRowViewHolder, row: ListItemRow) {
        val binding = holder.binding
        val data = row.header
        // Other header fields are ignored, so rebinding a reused holder only replaces this text.
        binding.label.text = data.label
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH =
        TextRowViewHolder(parent)

    class TextRowViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.form_text_row, false) {
        val binding = FormTextRowBinding.bind(itemView)
    }
}
