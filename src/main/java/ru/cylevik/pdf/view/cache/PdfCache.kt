/*
 * Maps a document URI to its local destination file and reports whether that file is already
 * available.
 */
package ru.cylevik.pdf.view.cache

import android.net.Uri
import java.io.File

interface PdfCache {

    fun provideDestination(uri: Uri): File

    fun isAvailable(uri: Uri): Boolean

    companion object {

        const val TAG = "PdfCache"
    }
}
