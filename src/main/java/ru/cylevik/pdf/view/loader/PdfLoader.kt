/*
 * Resolves a PdfSource to a readable File. File URIs are returned as they are. Remote URIs are
 * downloaded through HttpClient, and other URIs are read through the ContentResolver; both are
 * written into cacheDir at a path chosen by PdfCache. A cached copy is reused only while it exists
 * and the cache reports the URI as available; otherwise it is overwritten.
 */
package ru.cylevik.pdf.view.loader

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import ru.cylevik.pdf.PdfSource
import ru.cylevik.pdf.view.cache.PdfCache
import ru.cylevik.pdf.view.http.HttpClient

internal class PdfLoader(
    context: Context,
    private val httpClient: HttpClient,
    private val cache: PdfCache
) {

    private val contentResolver = context.contentResolver

    private val cacheDir = context.cacheDir

    fun load(source: PdfSource): File {
        val uri = source.uri
        // isFile is checked before isRemote, so a source that reports both is treated as a local
        // file and never copied.
        return when {
            source.isFile -> uri.toFile()
            source.isRemote -> loadRemoteFile(uri)
            else -> loadLocalFile(uri)
        }
    }

    private fun load(uri: Uri, request: () -> InputStream): File {
        val fileName = cache.provideDestination(uri)
        val file = cacheDir.resolve(fileName)
        if (!file.exists() || !cache.isAvailable(uri)) {
            file.parentFile?.mkdirs()
            request.invoke().safeCopyTo(file.outputStream())
        }
        return file
    }

    private fun loadLocalFile(uri: Uri): File {
        val fileName = cache.provideDestination(uri)
        val file = cacheDir.resolve(fileName)
        if (!file.exists() || !cache.isAvailable(uri)) {
            // Creating parent directories lets provideDestination return nested relative paths.
            file.parentFile?.mkdirs()
            // A null stream from the resolver throws IllegalStateException naming the URI before
            // the target file is opened for writing.
            val openInputStream = checkNotNull(contentResolver.openInputStream(uri)) {
                "Couldn't resolve $uri"
            }
            openInputStream.safeCopyTo(file.outputStream())
        }
        return file
    }

    private fun loadRemoteFile(uri: Uri): File {
        val fileName = cache.provideDestination(uri)
        val file = cacheDir.resolve(fileName)
        if (!file.exists() || !cache.isAvailable(uri)) {
            file.parentFile?.mkdirs()
            httpClient.openStream(uri.toString()).safeCopyTo(file.outputStream())
        }
        return file
    }

    /**
     * Both streams are closed even if copyTo throws; the output stream closes first, then the
     * input.
     */
    private fun InputStream.safeCopyTo(outputStream: OutputStream): Long = use {
        outputStream.use { copyTo(it) }
    }
}
