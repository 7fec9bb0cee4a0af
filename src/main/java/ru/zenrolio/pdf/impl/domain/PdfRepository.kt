/*
 * Downloads a URL and returns a name that PdfInteractor resolves inside filesDir.
 */
package ru.zenrolio.pdf.impl.domain

interface PdfRepository {
    suspend fun downloadFile(url: String): String
}
