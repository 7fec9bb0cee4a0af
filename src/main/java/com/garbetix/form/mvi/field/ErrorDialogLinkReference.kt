package com.garbetix.form.mvi.field


/**
 * Sends link clicks from the error dialog to onLinkClick on the bound fragment.
 */
internal class ErrorDialogLinkReference(private val fragment: FieldFragment) : (String) -> Unit {
    /**
     * Forwards to the fragment passed to the constructor.
     */
    override fun invoke(p0: String) {
        fragment.onLinkClick(p0)
    }
}
