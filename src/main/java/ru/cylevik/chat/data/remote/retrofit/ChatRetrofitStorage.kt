/*
 * Implements the chat remote storage over two Retrofit services, converting their DTOs into
 * data-layer models and subscribing each network request on the injected scheduler. History
 * loading maps the whole response tree into a HistoryData: messages, operators, quotes,
 * attachments, quick replies and the widget. Uploads come in two forms. One is a plain one-shot
 * upload. The other is a cancellable upload whose Retrofit Call is kept in uploadCalls under a
 * caller-chosen uuid until FileUploadCallback removes it. File downloads and text-to-speech hand
 * back the raw response bytes.
 */
package ru.cylevik.chat.data.remote.retrofit

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.cylevik.chat.data.dto.ChatFileUploadDto
import ru.cylevik.chat.data.dto.MessageAttachmentsDto
import ru.cylevik.chat.data.dto.MessageQuickReplyDto
import ru.cylevik.chat.data.model.ChatFileUploadData
import ru.cylevik.chat.data.model.MessageAttachmentData
import ru.cylevik.chat.data.model.MessageData
import ru.cylevik.chat.data.model.OperatorData
import ru.cylevik.chat.data.model.widget.ChatWidgetData
import ru.cylevik.chat.data.model.widget.ChatWidgetFieldData
import ru.cylevik.chat.data.remote.storage.ChatRemoteStorage
import ru.cylevik.chat.data.repository.ChatQuickReplyActionType
import ru.cylevik.chat.data.repository.HistoryData
import ru.cylevik.chat.domain.ChatApi
import ru.cylevik.chat.domain.VoiceAssistantApi
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.presentation.model.QuickReplyType
import ru.cylevik.chat.presentation.presenter.ChatQuickReplyData
import ru.cylevik.chat.utils.FileConverter
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call

class ChatRetrofitStorage(
    private val chatApi: ChatApi,
    private val voiceAssistantApi: VoiceAssistantApi,
    private val scheduler: Scheduler,
    private val fileConverter: FileConverter
) : ChatRemoteStorage {

    /**
     * Maps each in-flight cancellable upload to its uuid. The map is internal so
     * FileUploadCallback can remove entries. It is concurrent because entries are added on the
     * caller's thread and removed from the Retrofit callback, which may run on another thread.
     */
    internal val uploadCalls = ConcurrentHashMap<String, Call<ChatFileUploadDto>>()

    override fun getHistories(
        sessionId: String?,
        size: Int,
        scrollToAllHistory: Boolean?
    ): Single<HistoryData> {
        // Messages are reversed, so an API list [c, b, a] becomes [a, b, c]. A missing uuid
        // becomes "", and markedUpText wins over plain text. Only the first attachment and the
        // first quote of a message are kept. A null widget or null widget fields stay null rather
        // than becoming empty.
        return chatApi.getHistory("v8", sessionId, size, scrollToAllHistory)
            .map { history ->
                HistoryData(
                    messages = history.messages.orEmpty().reversed().map { dto ->
                        MessageData(
                            dto.type,
                            dto.threadId,
                            dto.uuid.orEmpty(),
                            dto.backendId,
                            dto.providerId,
                            dto.operator?.let {
                                // Operator data is built only when the DTO carries an operator;
                                // otherwise the message's operator is null.
                                OperatorData(
                                    it.name,
                                    it.photoUrl,
                                    it.gender,
                                    it.organizationUnit,
                                    it.id
                                )
                            },
                            dto.markedUpText ?: dto.text.orEmpty(),
                            dto.receivedDate,
                            dto.modifiedDate,
                            dto.attachments?.firstOrNull()?.toAttachmentData(),
                            dto.quotes?.firstOrNull()?.let {
                                // A quote keeps only the operator's name, not the full
                                // OperatorData, plus its own first attachment.
                                MessageData.QuoteData(
                                    it.providerId,
                                    it.uuid.orEmpty(),
                                    it.operator?.name,
                                    it.text,
                                    it.attachments?.firstOrNull()?.toAttachmentData(),
                                    it.receivedDate
                                )
                            },
                            dto.quickReplies.orEmpty().map { dto -> dto.toQuickReplyData() },
                            dto.hideKeyboard,
                            dto.read,
                            dto.origin
                        )
                    },
                    quickReplies = history.quickReplies.orEmpty().map { dto ->
                        dto.toQuickReplyData()
                    },
                    hideKeyboard = history.hideKeyboard,
                    widget = history.widget?.let { widgetDto ->
                        ChatWidgetData(
                            title = widgetDto.title,
                            fields = widgetDto.fields?.map { fieldDto ->
                                ChatWidgetFieldData(
                                    title = fieldDto.title,
                                    subTitle = fieldDto.subTitle,
                                    additionalInfo = fieldDto.additionalInfo,
                                    price = fieldDto.price,
                                    iconUrl = fieldDto.iconUrl
                                )
                            }
                        )
                    }
                )
            }
            .onErrorResumeNext { throwable: Throwable -> Single.error(throwable) }
            .doOnSuccess { data -> logEvent(TAG, "getHistories size:${data.messages.size}") }
            .subscribeOn(scheduler)
    }

    /**
     * The file name is URL-encoded as UTF-8 before it is used as the multipart filename, so "my
     * photo.jpg" is sent as "my+photo.jpg". An unparsable mimeType yields a null media type
     * instead of throwing.
     */
    override fun upLoadFile(fileName: String, mimeType: String, condition: String?): Single<ChatFileUploadData> {
        val file = File(fileName)
        val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData(
            FILE, URLEncoder.encode(file.name, "utf-8"), requestFile
        )
        return chatApi.uploadFile(filePart)
                .map { dtoToData(it) }
                .subscribeOn(scheduler)
    }

    /**
     * Unlike upLoadFile, this uses a raw Call so the request can be cancelled by uuid.
     */
    override fun upLoadCancellable(
        uuid: String,
        fileName: String,
        mimeType: String,
        condition: String?
    ): Single<ChatFileUploadData> {
        val file = File(fileName)
        val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData(
            FILE, URLEncoder.encode(file.name, "utf-8"), requestFile
        )
        val call = chatApi.uploadFileCall(filePart)
        // The call is registered as soon as this method runs, before any subscription.
        // cancelFileUpload can therefore find it even before the request is enqueued.
        uploadCalls[uuid] = call

        return Single.create<ChatFileUploadDto> {
            // The stored call is enqueued on subscription. FileUploadCallback then completes this
            // emitter and clears the map entry.
            call.enqueue(FileUploadCallback(this, uuid, it))
        }
            .map { dtoToData(it) }
            .subscribeOn(scheduler)
    }

    /**
     * If the optional metadata is missing, name, type and size stay null. toAttachmentData instead
     * defaults them to "" and 0.
     */
    private fun dtoToData(dto: ChatFileUploadDto): ChatFileUploadData {
        return ChatFileUploadData(
            result = dto.result,
            name = dto.optional?.name,
            type = dto.optional?.type,
            size = dto.optional?.size
        )
    }

    /**
     * The lookup does not remove the entry; FileUploadCallback removes it when the cancelled call
     * finishes. A uuid that was never registered, or that has already finished, is not cancelled.
     */
    override fun cancelFileUpload(uuid: String): Single<String> {
        val call = uploadCalls[uuid]
        call?.cancel()

        // An empty result means no upload with this uuid was in progress
        return Single.just(call?.let { uuid } ?: "")
    }

    /**
     * The whole response body is read into memory as one byte array.
     */
    override fun getFile(url: String): Single<ByteArray> {
        return chatApi.getByUrl(url)
            .map { it.bytes() }
            .subscribeOn(scheduler)
    }

    /**
     * The synthesized audio comes back as the raw response bytes, fully buffered.
     */
    override fun transformTextToSpeech(
            text: String,
            voice: String
    ): Single<ByteArray> {
        return voiceAssistantApi.transformTextToSpeech(text, voice)
            .map { it.bytes() }
            .subscribeOn(scheduler)
    }

    private companion object {
        private const val TAG = "ChatRetrofitStorage"
        private const val FILE = "file"

        /**
         * Missing optional metadata defaults to an empty name and type and a size of 0, so
         * attachment fields are never null.
         */
        private fun MessageAttachmentsDto.toAttachmentData(): MessageAttachmentData {
            return MessageAttachmentData(
                result = this.result,
                name = this.optional?.name.orEmpty(),
                type = this.optional?.type.orEmpty(),
                size = this.optional?.size ?: 0
            )
        }

        /**
         * The type maps to the QuickReplyType constant whose name matches exactly, including case.
         * A null type or one with no matching name becomes UNKNOWN. The action is compared against
         * each ChatQuickReplyActionType's value and takes the first match, or UNKNOWN if none
         * matches.
         */
        private fun MessageQuickReplyDto.toQuickReplyData(): ChatQuickReplyData {
            return ChatQuickReplyData(
                id,
                this.type?.let {
                    try {
                        QuickReplyType.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: QuickReplyType.UNKNOWN,
                text,
                imageUrl,
                url,
                ChatQuickReplyActionType.values().firstOrNull { actionType ->
                    actionType.value == action
                } ?: ChatQuickReplyActionType.UNKNOWN
            )
        }
    }
}
