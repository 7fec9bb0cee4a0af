/*
 * Singleton-scoped component built by its Factory from PromoDeps. It combines the PromoModule and
 * PromoViewModelModule bindings and injects PromoFragment, so create it through the factory before
 * calling inject.
 */
package ru.zenrolio.promo.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.promo.api.PromoDeps
import ru.zenrolio.promo.impl.presentation.view.PromoFragment

@Component(
    modules = [
        PromoModule::class,
        PromoViewModelModule::class,
    ],
    dependencies = [
        PromoDeps::class,
    ],
)
@Singleton
internal interface PromoComponent {

    fun inject(fragment: PromoFragment)

    @Component.Factory
    interface Factory {
        fun create(deps: PromoDeps): PromoComponent
    }
}
