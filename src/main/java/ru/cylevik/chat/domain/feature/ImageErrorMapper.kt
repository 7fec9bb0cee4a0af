/*
 * Turns any throwable into an image-for-sharing effect holding null, dropping the error itself.
 */
package ru.cylevik.chat.domain.feature

object ImageErrorMapper: (Throwable) -> ChatEffect.ImageForSharingDownloaded {
    override fun invoke(it: Throwable): ChatEffect.ImageForSharingDownloaded {
        return ChatEffect.ImageForSharingDownloaded(null)

    }
}
