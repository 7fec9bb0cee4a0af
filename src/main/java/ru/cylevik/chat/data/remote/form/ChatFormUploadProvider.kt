/*
 * Uploads form items one after another through ChatRepository.uploadFile and gathers one result
 * per item, in input order, into a single list.
 */
package ru.cylevik.chat.data.remote.form

import android.webkit.MimeTypeMap
import com.garbetix.form.providers.UploadProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.domain.repository.ChatRepository

/**
 * Uploads the files attached to a chat form to the chat's file storage, as the chat's own
 * attachments are; the stored file's id is the form's document id. A failed file becomes an Error
 * result, so the others still upload.
 */
internal class ChatFormUploadProvider(private val repository: ChatRepository) : UploadProvider {

    override fun upload(requestType: String, items: List<UploadProvider.Item>): Single<List<UploadProvider.Result>> =
        Observable.fromIterable(items).concatMapSingle { item ->
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(item.file.path)) ?: "*/*"
            // Each upload gets a fresh random UUID as its id.
            repository.uploadFile(UUID.randomUUID().toString(), item.file.path, mimeType, null, AttachmentSource.Gallery)
                .map<UploadProvider.Result> { UploadProvider.Result.Success(item.key, item.filename, it.result) }
                .onErrorReturnItem(UploadProvider.Result.Error(item.key, item.filename))
        }.toList()
}
