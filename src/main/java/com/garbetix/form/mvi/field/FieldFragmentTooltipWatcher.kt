package com.garbetix.form.mvi.field

import com.garbetix.form.setViewVisible

internal class FieldFragmentTooltipWatcher(
    private val fragment: FieldFragment
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val binding = fragment.binding
        if (binding != null) {
            binding.tooltipIcon?.run {
                // The icon is shown only for a non-empty tooltip, and null or empty hides it.
                setViewVisible(!it.isNullOrEmpty())
                setOnClickListener(androidx.navigation.b_2(it, 8))
            }
        }

    }

}
