package com.garbetix.form.mvi.field

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Sends link clicks from the subtitle to onLinkClick on the bound fragment.
 */
internal class SubtitleLinkReference(fragment: FieldFragment) :
        FunctionReferenceImpl(1, fragment, FieldFragment::class.java, "onLinkClick", "onLinkClick(Ljava/lang/String;)V", 0),
        Function1<String, Unit> {
    /**
     * The receiver is the fragment passed to the constructor.
     */
    override fun invoke(p0: String) {
        (receiver as FieldFragment).onLinkClick(p0)
    }
}
