/*
 * Builds a new PdfViewModel from a fresh HTTP client, PDF cache and loader, plus a download
 * exporter, all using the given context.
 */
package ru.cylevik.pdf

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.cylevik.pdf.view.cache.NamedDocumentsPdfCache
import ru.cylevik.pdf.view.exporter.DownloadFileExporterProxy
import ru.cylevik.pdf.view.exporter.RxFileExporter
import ru.cylevik.pdf.view.http.DefaultHttpClient
import ru.cylevik.pdf.view.loader.RxPdfLoader

class PdfViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val httpClient = DefaultHttpClient()
        val pdfCache = NamedDocumentsPdfCache()
        val pdfLoader = RxPdfLoader(
            context,
            httpClient,
            pdfCache
        )
        val fileExporterProxy = DownloadFileExporterProxy(context)
        val fileExporter = RxFileExporter(fileExporterProxy)
        // modelClass is not checked, so this unchecked cast holds only when PdfViewModel is
        // requested.
        return PdfViewModel(
            pdfLoader,
            fileExporter,
        ) as T
    }
}
