/*
 * Applies an icon resource id to the optional action icon view, hiding the view when the id is 0.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.setViewVisible

internal class InputActionIconSetter(private val fragment: FieldFragment) : (Int) -> Unit {

    override fun invoke(icon: Int) {
        fragment.binding?.run {
            inputActionIcon?.run {
                setViewVisible(icon != 0)
                setImageResource(icon)
            }
        }
    }
}
