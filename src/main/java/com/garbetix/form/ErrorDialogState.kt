/*
 * Pairs whether the error dialog is shown with its optional text.
 */
package com.garbetix.form

internal data class ErrorDialogState(
    val isShow: Boolean,
    val text: String?
)
