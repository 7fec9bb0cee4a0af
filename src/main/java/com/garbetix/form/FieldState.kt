package com.garbetix.form

/**
 * actions may be null, so callers check it before reading its options.
 */
class FieldState(
    val enabled: Boolean,
    val required: Boolean,
    val multiline: Boolean,
    val title: String,
    val actions: Actions?
) {
    data class Actions(
        val isDeletable: Boolean,
        val deleteConfirmMessage: String?,
        val isEditable: Boolean,
        val qrScan: Boolean,
        val documentScan: Boolean
    )
}
