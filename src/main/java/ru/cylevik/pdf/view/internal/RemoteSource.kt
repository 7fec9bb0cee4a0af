/*
 * Adapts a PdfSource to the legacy DocumentSource API. PdfLoader first turns the source into a
 * local file, and FileSource then builds the document from that file.
 */
package ru.cylevik.pdf.view.internal

import android.content.Context
import ru.cylevik.pdf.PdfSource
import ru.cylevik.pdf.legacy.androidpdfviewer.source.DocumentSource
import ru.cylevik.pdf.legacy.androidpdfviewer.source.FileSource
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfDocument
import ru.cylevik.pdf.legacy.pdfiumandroid.PdfiumCore
import ru.cylevik.pdf.view.loader.PdfLoader

internal class RemoteSource(
    private val pdfSource: PdfSource,
    private val pdfLoader: PdfLoader
) : DocumentSource {

    override fun createDocument(context: Context, pdfiumCore: PdfiumCore, password: String?): PdfDocument {
        // The load call blocks, so any download or copy runs on whichever thread calls
        // createDocument.
        val localFile = pdfLoader.load(pdfSource)
        val fileSource = FileSource(localFile)
        return fileSource.createDocument(context, pdfiumCore, password)
    }
}
