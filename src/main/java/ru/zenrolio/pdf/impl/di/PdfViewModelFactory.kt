/*
 * Hands Dagger's map of ViewModel providers, filled by PdfViewModelModule, to the shared
 * ViewModelFactory base class.
 */
package ru.zenrolio.pdf.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

internal class PdfViewModelFactory @Inject constructor(
  creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelFactory(creators)
