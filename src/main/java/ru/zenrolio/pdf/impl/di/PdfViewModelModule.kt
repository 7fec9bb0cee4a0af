/*
 * Adds PdfViewModel to the ViewModel multibinding map under its class key, and PdfViewModelFactory
 * receives that map.
 */
package ru.zenrolio.pdf.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.zenrolio.mvvm.di.ViewModelKey
import ru.zenrolio.pdf.impl.presentation.view.PdfViewModel

@Module
internal interface PdfViewModelModule {

  @Binds
  @IntoMap
  @ViewModelKey(PdfViewModel::class)
  fun bindViewModel(viewModel: PdfViewModel): ViewModel
}
