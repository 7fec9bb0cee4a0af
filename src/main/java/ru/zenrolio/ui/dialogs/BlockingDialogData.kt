package ru.zenrolio.ui.dialogs

/**
 * Holds the optional blocking-dialog texts plus an update URL; every field may be null.
 */
data class BlockingDialogData(
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val updateUrl: String?,
)
