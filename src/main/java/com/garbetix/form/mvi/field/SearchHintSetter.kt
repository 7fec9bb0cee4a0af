/*
 * Copies the hint, null included, into the search view when a binding exists.
 */
package com.garbetix.form.mvi.field

internal class SearchHintSetter(private val fragment: FieldFragment) : (String?) -> Unit {

    override fun invoke(hint: String?) {
        fragment.binding?.run {
            search.hint = hint
        }
    }
}
