/*
 * Supplies MerchantProvider through MerchantComponentHolder. get() resolves AppComponent, asks the
 * holder for a merchant component built on it, and returns that component's getMerchantProvider().
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.di.AppComponent
import ru.zenrolio.merchant.api.MerchantProvider
import ru.zenrolio.merchant.impl.di.MerchantComponentHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MerchantDepsModule_Companion_ProvideMerchantProviderFactory(
    @JvmField val depsImplProvider: Provider<AppComponent>,
) : Factory<MerchantProvider> {
    override fun get(): MerchantProvider {
        // The component comes from MerchantComponentHolder, which keeps the first one built.
        val provider = MerchantComponentHolder.getComponent(depsImplProvider.get())
            .getMerchantProvider()
        // A null provider makes checkNotNullFromProvides throw NullPointerException here, so null
        // never reaches the caller.
        Preconditions.checkNotNullFromProvides(provider)
        return provider
    }
}
