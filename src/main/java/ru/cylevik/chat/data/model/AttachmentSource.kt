/*
 * Lists where a chat attachment came from.
 */
package ru.cylevik.chat.data.model

enum class AttachmentSource {
    Selfie,
    Gallery,
    Camera,
    Screenshot,
    Undefined,
    Pdf;

    /**
     * Each of these getters is declared nullable but returns a plain equality result, so it is
     * never null, and Undefined gives false for all five.
     */
    internal val isSelfieOrNull: Boolean?
        get() {
            return this == Selfie
        }

    internal val isGalleryOrNull: Boolean?
        get() {
            return this == Gallery
        }

    internal val isCameraOrNull: Boolean?
        get() {
            return this == Camera
        }

    internal val isScreenshotOrNull: Boolean?
        get() {
            return this == Screenshot
        }

    internal val isPdfOrNull: Boolean?
        get() {
            return this == Pdf
        }
}
