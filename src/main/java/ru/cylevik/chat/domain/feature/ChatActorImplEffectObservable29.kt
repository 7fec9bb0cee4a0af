package ru.cylevik.chat.domain.feature

import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.toObservable
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.repository.ChatFileUpload
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class ChatActorImplEffectObservable29(
    private val chatActor: ChatActorImpl,
    private val clearFromUploadsInProcess: ChatEffect.RemoveFromUploadFilesInProcess,
    private val state: State,
    private val action: Wish,
    private val path: String,
    private val uuid: String,
    private val description: String?,
    private val attachmentSource: AttachmentSource
) : Function1<ChatFileUpload, ObservableSource<out ChatEffect>> {

    override fun invoke(chatFileUpload: ChatFileUpload): ObservableSource<out ChatEffect> {
        // The success metric is reported once per upload result, before any effect is emitted.
        chatActor.featureConnector.callbacks?.onChatMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_UPLOAD_SUCCESS))
        // Order matters: the in-process entry is cleared before the result is delivered. fromRetry
        // requires the action to be Wish.ProcessFileUpload.
        return listOf(
            clearFromUploadsInProcess,
            ChatEffect.OnGetFileUploadResult(
                path,
                chatFileUpload,
                uuid,
                state.quoteForFile,
                description,
                attachmentSource,
                fromRetry = (action as Wish.ProcessFileUpload).fromRetry
            )
        ).toObservable()
    }
}
