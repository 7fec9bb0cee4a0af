/*
 * Predicate over pending uploads that is true when an upload's uuid equals the uuid carried by a
 * ResendingPendingUpload effect.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.data.model.PendingUploadData

class MatchesResendingUpload(private val effect: ChatEffect):
    (PendingUploadData) -> Boolean {
    override fun invoke(upload: PendingUploadData): Boolean = upload.uuid == (effect as ChatEffect.ResendingPendingUpload).uuid
}
