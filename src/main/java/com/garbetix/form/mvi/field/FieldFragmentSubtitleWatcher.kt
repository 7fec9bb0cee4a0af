/*
 * Renders subtitle text into the fragment's binding as HTML, with links handled by the fragment.
 * The view is hidden when the text is null or empty.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.setHtmlText
import com.garbetix.form.setViewVisible

internal class FieldFragmentSubtitleWatcher(
    private val fragment: FieldFragment
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val binding = fragment.binding
        // Nothing happens while the fragment's binding is null.
        if (binding != null) {
            binding.subtitle?.run {
                setHtmlText(it, SubtitleLinkReference(this@FieldFragmentSubtitleWatcher.fragment))
                setViewVisible(!it.isNullOrEmpty())
            }
        }

    }

}
