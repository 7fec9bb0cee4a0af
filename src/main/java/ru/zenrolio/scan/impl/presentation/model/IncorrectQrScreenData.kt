/*
 * Immutable value grouping the text strings for a screen about an incorrect QR code.
 */
package ru.zenrolio.scan.impl.presentation.model

internal data class IncorrectQrScreenData(
    val blockHeader: String,
    val header: String,
    val cashierHint: String,
    val cashierDesc: String,
    val selfHint: String,
    val selfDesc: String,
    val buttonText: String,
)
