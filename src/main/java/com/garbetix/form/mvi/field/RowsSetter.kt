/*
 * Hands the rows to the fragment adapter's differ; unlike the view setters, this runs even without
 * a binding.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.ListItem

internal class RowsSetter(private val fragment: FieldFragment) : (List<ListItem>) -> Unit {

    override fun invoke(items: List<ListItem>) {
        fragment.adapter.differ.submitList(items)
    }
}
