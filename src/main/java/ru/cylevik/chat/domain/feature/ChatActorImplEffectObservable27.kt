package ru.cylevik.chat.domain.feature

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow

class ChatActorImplEffectObservable27(
    private val action: Wish,
    private val chatActor: ChatActorImpl
) : Function1<ChatAttachmentScreenData, ObservableSource<out ChatEffect>> {

    override fun invoke(attachment: ChatAttachmentScreenData): ObservableSource<out ChatEffect> =
        when (attachment.status) {
            // The cast requires a ViewOrDownloadFile wish. If the row is not an
            // IncomingAttachmentRow, the callable returns null, the Maybe completes empty and no
            // download starts.
            ChatAttachmentScreenData.Status.NOT_DOWNLOADED -> Maybe.fromCallable { incomingAttachmentOf(action) }.flatMapObservable { incomingFile ->
                chatActor.downloadFile(
                    Metadata(attachment.id, attachment.name, attachment.type,
                        attachment.fileUrl).let {
                        // A fileUrl that is null or empty (both make this true) is replaced by
                        // attachment.result.
                        if (it.fileLink?.isEmpty() != false)
                            it.copy(fileLink = attachment.result)
                        else
                            it
                    },
                    incomingFile
                )
            }
            ChatAttachmentScreenData.Status.DOWNLOADED -> Observable.just(ChatEffect.ViewFile(attachment.name, attachment.result))
            // A finished upload is re-sent with tryUseDownloadedFile, only for
            // OutgoingWithAttachmentRow rows.
            ChatAttachmentScreenData.Status.UPLOADING_DONE -> Maybe.fromCallable { outgoingAttachmentOf(action) }.flatMapObservable { outgoingAttachment ->
                chatActor.uploadFile(
                    attachment.fileUrl,
                    outgoingAttachment,
                    tryUseDownloadedFile = true
                )
            }
            else -> Observable.empty()
        }

    companion object {

        /**
         * Throws ClassCastException unless action is Wish.ViewOrDownloadFile.
         */
        @JvmStatic
        fun incomingAttachmentOf(action: Wish) = ((action as Wish.ViewOrDownloadFile).row as? IncomingAttachmentRow)

        @JvmStatic
        fun outgoingAttachmentOf(action: Wish) = ((action as Wish.ViewOrDownloadFile).row as? OutgoingWithAttachmentRow)
    }
}
