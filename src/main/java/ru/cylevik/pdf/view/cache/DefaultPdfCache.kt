/*
 * A fallback cache that never reports a document as available and gives every URI the same
 * relative file name.
 */
package ru.cylevik.pdf.view.cache

import android.net.Uri
import java.io.File

internal class DefaultPdfCache : PdfCache {

    override fun provideDestination(uri: Uri): File {
        return File("document.pdf") // TODO don't use dummy String
    }

    override fun isAvailable(uri: Uri): Boolean {
        return false
    }

    companion object
}
