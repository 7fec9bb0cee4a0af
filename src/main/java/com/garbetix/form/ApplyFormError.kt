/*
 * A FormError that wraps a throwable with an isAsync flag.
 */
package com.garbetix.form

data class ApplyFormError(
    val isAsync: Boolean,
    override val throwable: Throwable
) : FormError
