/*
 * Screen state holding the local PDF file that the fragment renders.
 */
package ru.zenrolio.pdf.impl.presentation.model

import java.io.File

data class PdfScreenData(
    val pdfFile: File
)
