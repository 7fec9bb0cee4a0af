/*
 * Caches chat file bytes in a Chat folder under the app cache directory. Each entry's url and bare
 * file name are recorded in an in-memory list and in spLocalStorage. addFile writes on the
 * caller's thread and then returns the entry with the folder's absolute path prefixed to the name.
 * getCachedFiles reads the in-memory list first and falls back to the saved entries. It keeps only
 * names that still exist in the folder and returns them with the same prefix. Both methods share
 * the folder, the list and spLocalStorage.
 */
package ru.cylevik.chat.data.local.cashstorage

import android.content.Context

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleSubscribeOn

import java.io.File

import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage
import ru.cylevik.chat.data.model.ChatCachedFileData
import ru.cylevik.chat.extensions.logEvent

internal class ChatCachedFilesLocalStorageImpl(
    private val spLocalStorage: ChatSpLocalStorage,
    private val scheduler: Scheduler,
    context: Context
) : ChatCachedFilesLocalStorage {

    companion object {
        private val tag = ChatCachedFilesLocalStorageImpl::class.simpleName ?: "ChatCachedFilesLocalStorageImpl"
    }

    /**
     * Created once at construction; the mkdirs result is ignored, so a folder that already exists
     * causes no error.
     */
    private val cacheDirectory: File = File(context.cacheDir, "Chat").apply {
        this.mkdirs()
    }

    /**
     * Holds entries added by this instance, with bare file names; once it is non-empty,
     * getCachedFiles stops reading the entries saved by spLocalStorage.
     */
    private val addedFiles = ArrayList<ChatCachedFileData>()

    override fun addFile(data: ChatCachedFileData, file: ByteArray): Single<ChatCachedFileData> {
        val fileName = data.fileName
        val url = data.url
        logEvent(tag, "addFile, item fileName: $fileName, url: $url")

        // The write happens here, before anyone subscribes, so an IOException or a rejected path
        // is thrown straight to the caller instead of arriving through the Single.
        resolveInCacheDirectory(fileName).apply {
            this.writeBytes(file)
        }

        val fileData = ChatCachedFileData(
            url = url,
            fileName = fileName
        )
        // Both stores keep the bare name, not the absolute path; getCachedFiles adds the prefix
        // again when it reads.
        addedFiles.add(fileData)
        spLocalStorage.addCachedFile(fileData)

        // Example: with the folder at /data/cache/Chat and fileName a.pdf, the caller receives
        // /data/cache/Chat/a.pdf.
        val cacheAbsolutePath = "${cacheDirectory.absolutePath}${File.separator}"

        val chatCacheWithPrefix = ChatCachedFileData(
            url = url,
            fileName = "$cacheAbsolutePath${fileName}"
        )
        logEvent(tag, "addFile, chatCacheWithPrefix fileName: $cacheAbsolutePath${fileName}")

        // subscribeOn only moves where an already computed value is emitted; the file work above
        // has finished by then.
        return Single.just(chatCacheWithPrefix)
            .subscribeOn(scheduler)
    }

    /**
     * Canonicalising both paths resolves .. segments, so ../x lands outside base and is rejected,
     * and . resolves to base itself and is rejected too. Path.startsWith compares whole name
     * elements, so a sibling folder named Chat2 does not count as inside Chat.
     */
    private fun resolveInCacheDirectory(fileName: String): File {
        val base = cacheDirectory.canonicalFile
        val target = File(base, fileName).canonicalFile
        if (target == base || !target.toPath().startsWith(base.toPath())) {
            throw IllegalArgumentException("File name is outside of cache directory: $fileName")
        }
        return target
    }

    override fun getCachedFiles(): Single<List<ChatCachedFileData>> {
        // Takes the names of the folder's direct children; listFiles returns null when the folder
        // cannot be listed, and that case becomes an empty list.
        val allFIles = cacheDirectory.listFiles()
            ?.map { it.name }
            ?: emptyList()

        val savedFiles = spLocalStorage.getCachedData()

        // The in-memory list wins whenever it has any entry, so entries saved in earlier runs are
        // ignored after the first addFile; the elvis covers a null from getCachedData.
        val chatCache = if (addedFiles.isNotEmpty()) {
            addedFiles
        } else {
            savedFiles
        } ?: emptyList()

        // An empty cache returns straight away, without going through the scheduler.
        return if (chatCache.isEmpty()) {
            Single.just(emptyList())
        } else {
            Single.just(chatCache)
                .map {
                    val filesNeedToAnswer = ArrayList<ChatCachedFileData>()
                    it.forEach { cachedItem ->
                        logEvent(tag, "getCachedFiles, cachedItem fileName: ${cachedItem.fileName}")
                        // Drops entries whose file is no longer in the folder; matching is on bare
                        // names, so a stored name that contains a subfolder never equals a listed
                        // name.
                        if (allFIles.contains(cachedItem.fileName)) {
                            filesNeedToAnswer.add(cachedItem)
                        }
                    }

                    // Rebuilds each kept entry with the folder's absolute path prefixed, in the
                    // same form addFile returns.
                    filesNeedToAnswer.map { cached ->
                        ChatCachedFileData(
                            url = cached.url,
                            fileName = "${cacheDirectory.absolutePath}${File.separator}${cached.fileName}"
                        )
                    }
                }
                .subscribeOn(scheduler)
        }
    }

}
