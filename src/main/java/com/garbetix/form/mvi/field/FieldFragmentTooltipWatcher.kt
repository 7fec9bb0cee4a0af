/*
 * Shows the tooltip icon only when the tooltip text is non-empty. It binds a click that opens a
 * dialog titled with the field preview title from the navigation args.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.setViewVisible
import com.garbetix.form.view.createDialog

internal class FieldFragmentTooltipWatcher(
    private val fragment: FieldFragment
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val binding = fragment.binding
        if (binding != null) {
            binding.tooltipIcon?.run {
                // Each call sets the click listener again, so a tap uses the latest text, and null
                // text shows as empty.
                setViewVisible(!it.isNullOrEmpty())
                // A tap shows the tooltip text in a dialog.
                setOnClickListener { view ->
                    createDialog(view.context, fragment.navArgs.value.fieldPreview.title, it.orEmpty()).show()
                }
            }
        }

    }

}
