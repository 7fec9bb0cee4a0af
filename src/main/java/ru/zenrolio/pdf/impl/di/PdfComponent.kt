/*
 * Dagger component that builds the PDF graph from PdfModule, PdfViewModelModule and the PdfDeps
 * given to its factory, and injects PdfFragment.
 */
package ru.zenrolio.pdf.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.pdf.api.PdfDeps
import ru.zenrolio.pdf.impl.presentation.view.PdfFragment

@Component(
  modules = [PdfModule::class, PdfViewModelModule::class],
  dependencies = [PdfDeps::class],
)
@Singleton
interface PdfComponent {

  fun inject(fragment: PdfFragment)

  @Component.Factory
  interface Factory {
    fun create(deps: PdfDeps): PdfComponent
  }
}
