package ru.cylevik.chat.domain.feature

import com.google.gson.JsonParseException
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.toObservable
import retrofit2.HttpException
import ru.cylevik.chat.data.dto.ErrorDto
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.shared.ChatErrorType
import ru.cylevik.chat.shared.ChatMetric
import java.net.SocketTimeoutException

class ChatActorImplEffectObservable30(
    private val attachmentSource: AttachmentSource,
    private val path: String,
    private val description: String?,
    private val clearFromUploadsInProcess: ChatEffect.RemoveFromUploadFilesInProcess,
    private val uuid: String,
    private val chatActor: ChatActorImpl
) : Function1<Throwable, ObservableSource<out ChatEffect>> {

    override fun invoke(throwable: Throwable): ObservableSource<out ChatEffect> {
        var effectError: ChatEffect = ChatEffect.Empty
        // For PDFs the fallback text is "", never null. So the in-process entry is kept and the
        // result always carries an error text.
        val defaultErrorText = if (attachmentSource == AttachmentSource.Pdf) "" else null
        val serverError = when {
            // A timeout on a non-PDF upload becomes OnUploadFileFailure and skips error-body
            // parsing, so serverError stays null.
            throwable is SocketTimeoutException && attachmentSource != AttachmentSource.Pdf -> {
                effectError = ChatEffect.OnUploadFileFailure(path, description, attachmentSource)
                null
            }
            else -> {
                (throwable as? HttpException)?.response()?.errorBody()?.string()?.let {
                    // A body that is not valid ErrorDto JSON is logged and treated as no server
                    // error.
                    try {
                        ChatActorImpl.gson.fromJson(it, ErrorDto::class.java)
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        }
        // The in-process entry is cleared only when no error text exists, i.e. a non-PDF upload
        // with no server message.
        return arrayOf(
            if ((serverError?.message ?: defaultErrorText) == null)
                clearFromUploadsInProcess
            else
                ChatEffect.Empty,
            effectError,
            ChatEffect.OnGetFileUploadResult(
                path,
                null,
                uuid,
                null,
                description,
                attachmentSource,
                serverError?.message ?: defaultErrorText
            )
        ).apply {
            // Reported when invoke runs, for every failure kind, including timeouts.
            chatActor.featureConnector.callbacks?.onChatMetric(
                ChatMetric.ChatError(ChatErrorType.CHAT_UPLOAD_ERROR, throwable = throwable)
            )
        }.toObservable()
    }
}
