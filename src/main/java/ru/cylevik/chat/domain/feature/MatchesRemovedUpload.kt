/*
 * Predicate over ongoing uploads that is true when an upload's uuid equals the uuid in a
 * RemoveFromUploadFilesInProcess effect.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.data.model.UploadFileOngoingData

class MatchesRemovedUpload(private val effect: ChatEffect):
    (UploadFileOngoingData) -> Boolean {
    override fun invoke(upload: UploadFileOngoingData): Boolean = upload.uuid == (effect as ChatEffect.RemoveFromUploadFilesInProcess).uuid
}
