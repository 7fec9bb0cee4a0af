/*
 * Shows or hides the search icon view, doing nothing while the fragment has no binding.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.setViewVisible

internal class SearchIconSetter(private val fragment: FieldFragment) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        fragment.binding?.run {
            searchIcon.setViewVisible(visible)
        }
    }
}
