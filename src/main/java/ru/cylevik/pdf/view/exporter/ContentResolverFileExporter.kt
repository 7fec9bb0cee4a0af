/*
 * Adds a Downloads entry through MediaStore with the file's name and a PDF MIME type, then copies
 * the file's bytes into it. MediaStore.Downloads needs Android 10 (Q) or later, and
 * DownloadFileExporterProxy only uses this class there.
 */
package ru.cylevik.pdf.view.exporter

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream

internal class ContentResolverFileExporter(context: Context) : FileExporter {

    private val contentResolver = context.contentResolver

    override fun export(file: File) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        // If insert returns null, nothing is written and no error is raised.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            // A null stream makes the !! below throw. Both streams are closed by use, even on
            // failure.
            contentResolver.openOutputStream(uri).use { outputStream ->
                FileInputStream(file).use { inputStream -> inputStream.copyTo(outputStream!!) }
            }
        }
    }
}
