/*
 * Immutable snapshot of the PDF screen; export is allowed once a local file exists.
 */
package ru.cylevik.pdf

import java.io.File

data class PdfViewState(
    val source: PdfSource? = null,
    val localFile: File? = null,
    val isLoading: Boolean = true,
    val error: Throwable? = null,
) {
    val isExportable: Boolean get() = localFile != null
}
