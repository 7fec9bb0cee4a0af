/*
 * Declares the remote operations the chat data layer relies on: file upload with or without a
 * caller-supplied uuid, upload cancellation by uuid, history lookup by date and count, file
 * download by URL, and text-to-speech. Each returns an RxJava Single that yields one value or one
 * error.
 */
package ru.cylevik.chat.data.remote.storage

import io.reactivex.Single
import ru.cylevik.chat.data.model.ChatFileUploadData
import ru.cylevik.chat.data.repository.HistoryData

interface ChatRemoteStorage {

    fun upLoadCancellable(
        uuid: String,
        fileName: String,
        mimeType: String,
        description: String?
    ): Single<ChatFileUploadData>

    fun upLoadFile(
        fileName: String,
        mimeType: String,
        description: String?
    ): Single<ChatFileUploadData>

    fun cancelFileUpload(uuid: String): Single<String>

    fun getHistories(
        lastDate: String?,
        count: Int,
        find: Boolean?
    ): Single<HistoryData>

    fun getFile(url: String): Single<ByteArray>

    fun transformTextToSpeech(text: String, voice: String): Single<ByteArray>

}
