/*
 * Registers PaymentsViewModel under its class key in the map that PaymentsViewModelFactory
 * receives, so the factory can create it when that class is requested.
 */
package ru.zenrolio.payments.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.zenrolio.mvvm.di.ViewModelKey
import ru.zenrolio.payments.impl.presentation.PaymentsViewModel

@Module
internal interface PaymentsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(PaymentsViewModel::class)
    fun bindPaymentsViewModel(viewModel: PaymentsViewModel): ViewModel
}
