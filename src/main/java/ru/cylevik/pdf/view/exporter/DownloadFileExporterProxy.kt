/*
 * Chooses how to export to Downloads by platform version. Below Q it writes a file directly into
 * the public directory, and from Q on it goes through MediaStore. Both exporters are created when
 * the proxy is built.
 */
package ru.cylevik.pdf.view.exporter

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import java.io.File

internal class DownloadFileExporterProxy(context: Context) : FileExporter {

    private val publicExporter = PublicDirectoryFileExporter()

    private val contentExporter = ContentResolverFileExporter(context)

    override fun export(file: File) {
        // The two conditions cover every SDK value, so exactly one branch runs.
        when {
            SDK_INT < Build.VERSION_CODES.Q -> publicExporter.export(file)
            SDK_INT >= Build.VERSION_CODES.Q -> contentExporter.export(file)
        }
    }
}
