/*
 * Shows or hides the progress view; it is skipped when the binding or that view is null.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.setViewVisible

internal class ProgressSetter(private val fragment: FieldFragment) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        fragment.binding?.progress?.setViewVisible(visible)
    }
}
