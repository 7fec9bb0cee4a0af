/*
 * Wraps DefaultPdfCache and makes the file name depend on the URI's last path segment, while
 * availability checks are passed unchanged to the delegate.
 */
package ru.cylevik.pdf.view.cache

import android.net.Uri
import java.io.File

class NamedDocumentsPdfCache : PdfCache {

    private val delegate: PdfCache = DefaultPdfCache()

    override fun provideDestination(uri: Uri): File {
        return try {
            val fileSegments = uri.pathSegments

            val cacheFile = delegate.provideDestination(uri)
            val cacheName = cacheFile.name
            val segment = fileSegments.last().replace('/', '_').replace('\\', '_')
            // Example: "document.pdf" with a last segment "report" becomes "document_report.pdf".
            // A null parent gives a relative File.
            val newName = cacheName.replace(".", "_$segment.")
            return File(cacheFile.parentFile, newName)
        } catch (e: Exception) {
            e.toString()
            delegate.provideDestination(uri)
        }
    }

    override fun isAvailable(uri: Uri): Boolean = delegate.isAvailable(uri)
}
