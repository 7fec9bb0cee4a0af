/*
 * Builds the effect stream for downloading an outgoing attachment: the repository fetch, which
 * OutgoingDownloadMapper turns into a single downloaded-outgoing effect. Unlike the incoming path,
 * no started effect is emitted first.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.ObservableSource

import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class OutgoingDownloadEffects(
    private val actor: ChatActorImpl,
    private val attachment: ChatAttachmentScreenData,
): (OutgoingWithAttachmentRow) -> ObservableSource<out ChatEffect.FileDownloadedOutgoing> {
    override fun invoke(outgoing: OutgoingWithAttachmentRow): ObservableSource<out ChatEffect.FileDownloadedOutgoing> {
        val dataWithProcess = attachment.copy(status = ChatAttachmentScreenData.Status.PROCESS)
        // This metric is sent as soon as invoke runs, even if the returned stream is never
        // subscribed.
        actor.featureConnector.callbacks?.onChatMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_DOWNLOAD_START))
        // doOnError reports failures as a download-error metric, and the error still reaches the
        // subscriber.
        return with(dataWithProcess) {
            actor.repository.fetchAttachmentInfo(name, result).flatMapObservable(
                OutgoingDownloadMapper(
                    actor,
                    outgoing,
                    name
                )::invoke
            )
        }.doOnError(OutgoingDownloadErrorHandler(actor)::invoke)
    }
}
