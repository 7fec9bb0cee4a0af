/*
 * Form error that wraps the throwable behind a form load failure.
 */
package com.garbetix.form

data class LoadFormError(override val throwable: Throwable) : FormError
