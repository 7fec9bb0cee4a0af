/*
 * Builds the effect stream for downloading an incoming attachment: a started effect, then the
 * repository fetch turned into a downloaded effect by IncomingDownloadMapper. The start metric is
 * sent when invoke runs, before anyone subscribes. Errors are reported as a download-error metric
 * and still reach the subscriber.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource

import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class IncomingDownloadEffects(
    private val actor: ChatActorImpl,
    private val attachment: ChatAttachmentScreenData,
): (IncomingAttachmentRow) -> ObservableSource<out ChatEffect> {
    override fun invoke(incomingRow: IncomingAttachmentRow): ObservableSource<out ChatEffect> {
        val startEvent = Observable.just(ChatEffect.FileDownloadStarted(incomingRow))
        val dataWithProcess = attachment.copy(status = ChatAttachmentScreenData.Status.PROCESS)
        actor.featureConnector.callbacks?.onChatMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_DOWNLOAD_START))
        val successEvents = with(dataWithProcess) {
            actor.repository.fetchAttachmentInfo(name, result).flatMapObservable(
                IncomingDownloadMapper(
                    actor,
                    incomingRow,
                    name
                )::invoke
            )
        }.doOnError(IncomingDownloadErrorHandler(actor)::invoke)
        // concat subscribes to the fetch only after the started effect is emitted, so the order is
        // always start, then result or error.
        return Observable.concat(startEvent, successEvents)
    }
}
