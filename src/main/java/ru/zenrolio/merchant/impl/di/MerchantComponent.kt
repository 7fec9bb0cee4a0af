/*
 * Declares the Dagger graph for the merchant screens: it is created from a MerchantDeps instance,
 * draws bindings from the two listed modules, injects both fragments and exposes MerchantProvider.
 */
package ru.zenrolio.merchant.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.merchant.api.MerchantDeps
import ru.zenrolio.merchant.api.MerchantProvider
import ru.zenrolio.merchant.impl.presentation.allshops.view.MerchantFragment
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.view.MerchantDetailsFragment

@Singleton
@Component(
    dependencies = [MerchantDeps::class],
    modules = [
        MerchantModule::class,
        MerchantViewModelModule::class,
    ],
)
interface MerchantComponent {

    fun inject(fragment: MerchantFragment)
    fun inject(fragment: MerchantDetailsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            deps: MerchantDeps,
        ): MerchantComponent
    }

    fun getMerchantProvider(): MerchantProvider
}
