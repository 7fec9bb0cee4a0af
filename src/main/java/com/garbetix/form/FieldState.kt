package com.garbetix.form

/**
 * What the form screen shows around its pages: the history tab, progress, title and menu actions.
 */
data class FieldState(
    val historyAvailable: Boolean,
    val progress: Boolean,
    val asyncProgress: Boolean,
    val title: String,
    val actions: Actions
) {
    data class Actions(
        val deleteConfirmMessage: String?,
        val deletable: Boolean,
        val editable: Boolean,
        val qrScan: Boolean,
        val documentScan: Boolean
    )
}
