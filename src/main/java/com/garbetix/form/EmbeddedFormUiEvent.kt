/*
 * Sealed, so a when over these events is exhaustive; only the permission event carries data.
 */
package com.garbetix.form

/**
 * What the embedded form screen sends to its features: a permission answer or the host's validate call.
 */
sealed class EmbeddedFormUiEvent {
    data class PermissionResultEvent(val granted: Boolean) : EmbeddedFormUiEvent()
    object ValidateRequestedEvent : EmbeddedFormUiEvent()
}
