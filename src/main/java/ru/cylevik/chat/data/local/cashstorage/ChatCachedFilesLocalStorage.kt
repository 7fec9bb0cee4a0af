/*
 * Contract for caching chat files: addFile stores the bytes and returns the entry, and
 * getCachedFiles lists the stored entries.
 */
package ru.cylevik.chat.data.local.cashstorage

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleSubscribeOn

import ru.cylevik.chat.data.model.ChatCachedFileData

interface ChatCachedFilesLocalStorage {

    fun addFile(data: ChatCachedFileData, file: ByteArray): Single<ChatCachedFileData>

    fun getCachedFiles(): Single<List<ChatCachedFileData>>

}
