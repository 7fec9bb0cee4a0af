/*
 * One-off export results: success, or failure with a possibly null cause.
 */
package ru.cylevik.pdf

sealed class PdfScreenEvent {
    object Exported : PdfScreenEvent()

    data class ExportError(val error: Throwable?) : PdfScreenEvent()
}
