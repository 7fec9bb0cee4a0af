/*
 * Maps a fetched cached file to a downloaded-outgoing effect after sending a download-success
 * metric. The effect holds a copy of the outgoing row whose attachment has a local path, the file
 * name and DOWNLOADED status.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.File

import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class OutgoingDownloadMapper(
    private val actor: ChatActorImpl,
    private val row: OutgoingWithAttachmentRow,
    private val fileName: String
): (ChatCachedFile) -> ObservableSource<out ChatEffect.FileDownloadedOutgoing> {
    override fun invoke(file: ChatCachedFile): ObservableSource<out ChatEffect.FileDownloadedOutgoing> {
        actor.featureConnector
            .callbacks?.onChatMetric(
                ChatMetric.ChatEvent(
                    ChatEventType.CHAT_DOWNLOAD_SUCCESS
                )
            )
        // The path is the log file's absolute path, a separator and the name; for example, /x/logs
        // and b.png give /x/logs/b.png.
        val filePath = actor.repository.getLogFile().absolutePath + File.separator + fileName
        // A row without an attachment keeps null here, so the effect is still emitted, just
        // without a path.
        val newData = row.data.copy(
            attachment = row.data.attachment?.copy(
                result = filePath,
                name = fileName,
                status = ChatAttachmentScreenData.Status.DOWNLOADED
            )
        )
        // Unlike the incoming mapper, the row is copied with copy(data = ...) instead of copyWith.
        val newRow = row.copy(data = newData)
        return Observable.just(ChatEffect.FileDownloadedOutgoing(newRow, file))
    }
}
