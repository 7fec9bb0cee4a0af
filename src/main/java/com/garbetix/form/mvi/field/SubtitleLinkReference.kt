package com.garbetix.form.mvi.field


/**
 * Sends link clicks from the subtitle to onLinkClick on the bound fragment.
 */
internal class SubtitleLinkReference(private val fragment: FieldFragment) : (String) -> Unit {
    /**
     * Forwards to the fragment passed to the constructor.
     */
    override fun invoke(p0: String) {
        fragment.onLinkClick(p0)
    }
}
