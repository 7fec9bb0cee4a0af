/*
 * Immutable value with an image reference and three texts for a scan result screen.
 */
package ru.zenrolio.scan.impl.presentation.model

internal data class ScanResultScreenData(
    val imageResource: Int,
    val headerText: String,
    val descriptionText: String,
    val buttonText: String,
)
