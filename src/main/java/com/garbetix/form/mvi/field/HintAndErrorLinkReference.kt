package com.garbetix.form.mvi.field


/**
 * Sends link clicks from the hint and error text to onLinkClick on the bound fragment.
 */
internal class HintAndErrorLinkReference(private val fragment: FieldFragment) : (String) -> Unit {
    /**
     * Forwards to the fragment passed to the constructor.
     */
    override fun invoke(p0: String) {
        fragment.onLinkClick(p0)
    }
}
