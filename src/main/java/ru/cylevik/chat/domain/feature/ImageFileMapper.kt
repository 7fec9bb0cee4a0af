/*
 * Wraps a downloaded image file in the image-for-sharing effect; failures produce the null variant
 * instead.
 */
package ru.cylevik.chat.domain.feature

import java.io.File

object ImageFileMapper: (File) -> ChatEffect.ImageForSharingDownloaded {
    override fun invoke(imageFile: File): ChatEffect.ImageForSharingDownloaded {
        return ChatEffect.ImageForSharingDownloaded(imageFile)
    }
}
