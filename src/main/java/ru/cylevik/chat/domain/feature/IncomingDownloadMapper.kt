/*
 * Maps a fetched cached file to a downloaded effect for an incoming row, after sending a
 * download-success metric. The effect carries a row copy whose attachment points at a local path
 * and has DOWNLOADED status.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.File

import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class IncomingDownloadMapper(
    private val actor: ChatActorImpl,
    private val row: IncomingAttachmentRow,
    private val fileName: String
):(ChatCachedFile) -> ObservableSource<out ChatEffect.FileDownloaded> {
    override fun invoke(file: ChatCachedFile): ObservableSource<out ChatEffect.FileDownloaded> {
        actor.featureConnector.callbacks?.onChatMetric(ChatMetric.ChatEvent(
            ChatEventType.CHAT_DOWNLOAD_SUCCESS
        ))
        // Joins the log file's absolute path and the name: for example, a log path /x/logs and the
        // name a.pdf give /x/logs/a.pdf.
        val filePath = actor.repository.getLogFile().absolutePath + File.separator + fileName
        // If the row has no attachment, the safe call keeps it null, so the row is still copied
        // but gets no path.
        val newData = row.data.copy(
            attachment = row.data.attachment?.copy(
                result = filePath,
                name = fileName,
                status = ChatAttachmentScreenData.Status.DOWNLOADED
            )
        )
        val newRow = row.copyWith(row, newData)
        return Observable.just(ChatEffect.FileDownloaded(newRow, file))
    }
}
