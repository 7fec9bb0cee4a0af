/*
 * Reads the tooltip text from a field view model. Calling invoke gives the same result as calling
 * get.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FieldViewModel

@Suppress("FunctionName", "SpellCheckingInspection")

internal object FieldFragmentTooltipProperty : (FieldViewModel) -> String? {
    override fun invoke(it: FieldViewModel): String? = get(it)

    fun get(it: FieldViewModel): String? {
        return it.tooltip
    }

}
