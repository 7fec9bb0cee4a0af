/*
 * Shows the search view only when the field is searchable; this needs a binding.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.setViewVisible

internal class SearchableSetter(private val fragment: FieldFragment) : (Boolean) -> Unit {

    override fun invoke(searchable: Boolean) {
        fragment.binding?.search?.setViewVisible(searchable)
    }
}
