/*
 * Binds PromoViewModelFactory as the ViewModelProvider.Factory and PromoProviderImpl as
 * PromoProvider. Both bindings are singletons, so each component instance shares one of each.
 */
package ru.zenrolio.promo.impl.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.zenrolio.promo.api.PromoProvider
import ru.zenrolio.promo.impl.domain.PromoProviderImpl

@Module
internal interface PromoModule {

    @Binds
    @Singleton
    fun bindViewModelFactory(viewModelFactory: PromoViewModelFactory): ViewModelProvider.Factory

    @Binds
    @Singleton
    fun bindPromoProvider(provider: PromoProviderImpl): PromoProvider
}
