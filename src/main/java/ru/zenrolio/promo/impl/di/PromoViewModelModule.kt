/*
 * Adds PromoViewModel to the ViewModel multibinding map under its class key, so
 * PromoViewModelFactory can create it on request.
 */
package ru.zenrolio.promo.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.zenrolio.mvvm.di.ViewModelKey
import ru.zenrolio.promo.impl.presentation.view.PromoViewModel

@Module
internal interface PromoViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(PromoViewModel::class)
    fun bindCommissionsViewModel(viewModel: PromoViewModel): ViewModel
}
