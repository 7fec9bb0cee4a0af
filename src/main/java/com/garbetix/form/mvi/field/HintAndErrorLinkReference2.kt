package com.garbetix.form.mvi.field

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same forwarding to onLinkClick as HintAndErrorLinkReference, held as a separate instance.
 */
internal class HintAndErrorLinkReference2(fragment: FieldFragment) :
        FunctionReferenceImpl(1, fragment, FieldFragment::class.java, "onLinkClick", "onLinkClick(Ljava/lang/String;)V", 0),
        Function1<String, Unit> {
    /**
     * The receiver is the fragment passed to the constructor.
     */
    override fun invoke(p0: String) {
        (receiver as FieldFragment).onLinkClick(p0)
    }
}
