package com.garbetix.form.mvi.field


/**
 * Same forwarding to onLinkClick as HintAndErrorLinkReference, held as a separate instance.
 */
internal class HintAndErrorLinkReference2(private val fragment: FieldFragment) : (String) -> Unit {
    /**
     * Forwards to the fragment passed to the constructor.
     */
    override fun invoke(p0: String) {
        fragment.onLinkClick(p0)
    }
}
