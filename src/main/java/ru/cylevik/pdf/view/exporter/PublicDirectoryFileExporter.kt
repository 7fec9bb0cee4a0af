/*
 * Copies the file into the shared public Downloads directory under its own name, replacing any
 * existing file.
 */
package ru.cylevik.pdf.view.exporter

import android.os.Environment
import java.io.File

internal class PublicDirectoryFileExporter : FileExporter {

    override fun export(file: File) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        file.copyTo(File(path, file.name), true)
    }
}
