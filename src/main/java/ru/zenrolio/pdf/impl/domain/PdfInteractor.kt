/*
 * Downloads a PDF through the repository and resolves the returned file name inside the app's
 * internal files directory.
 */
package ru.zenrolio.pdf.impl.domain

import android.content.Context
import java.io.File

class PdfInteractor(
    private val context: Context,
    private val pdfRepository: PdfRepository
) {

    suspend fun loadPdf(url: String): File {
        val fileName = pdfRepository.downloadFile(url)
        return File(context.filesDir, fileName)
    }
}
