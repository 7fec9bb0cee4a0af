/*
 * Caches one PdfComponent. Calls after the first return that cached instance and ignore their
 * pdfDeps argument.
 */
package ru.zenrolio.pdf.impl.di

import ru.zenrolio.pdf.api.PdfDeps

internal object PdfComponentHolder {
  private var instance: PdfComponent? = null

  fun getOrCreate(pdfDeps: PdfDeps): PdfComponent {
    if (instance == null) {
      instance = DaggerPdfComponent.factory()
        .create(pdfDeps)
    }
    return instance!!
  }
}
