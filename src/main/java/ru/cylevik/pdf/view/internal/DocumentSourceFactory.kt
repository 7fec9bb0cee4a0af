/*
 * Holds a PdfLoader assigned after construction; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package ru.cylevik.pdf.view.internal

import ru.cylevik.pdf.view.loader.PdfLoader

internal class DocumentSourceFactory {

    lateinit var loader: PdfLoader
}
