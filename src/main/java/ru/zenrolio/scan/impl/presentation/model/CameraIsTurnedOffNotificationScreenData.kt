/*
 * Immutable value holding the title, description and button text for a camera-off notice screen.
 */
package ru.zenrolio.scan.impl.presentation.model

internal data class CameraIsTurnedOffNotificationScreenData(
    val title: String,
    val description: String,
    val buttonText: String,
)
