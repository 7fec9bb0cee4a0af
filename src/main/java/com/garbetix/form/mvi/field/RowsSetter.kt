package com.garbetix.form.mvi.field

import com.garbetix.form.ListItem

private class RowsSetter(private val fragment: FieldFragment) : (List<ListItem>) -> Unit {

    /**
     * Unlike the other setters, this goes to the adapter and does not need binding.
     */
    override fun invoke(items: List<ListItem>) {
        fragment.adapter.listAdapter.submitList(items)
    }
}
