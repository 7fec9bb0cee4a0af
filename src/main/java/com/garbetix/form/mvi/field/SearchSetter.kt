/*
 * Mirrors search text into the search field and toggles the clear button.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.setViewVisible

internal class SearchSetter(private val fragment: FieldFragment) : (String?) -> Unit {

    override fun invoke(text: String?) {
        fragment.binding?.run {
            // Skipped while the field has focus so the user's typing is not overwritten.
            if (!search.hasFocus()) {
                search.setText(text)
            }
            searchClear.setViewVisible(!text.isNullOrEmpty())
        }
    }
}
