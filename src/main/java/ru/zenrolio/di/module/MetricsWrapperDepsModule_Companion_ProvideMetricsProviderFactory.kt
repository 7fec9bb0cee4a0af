/*
 * Supplies MetricsWrapperProvider by passing the resolved AppComponent to
 * MetricsComponentHolder.getOrCreate and returning that component's getMetricsWrapperProvider().
 * Unlike the config and localization factories, the component comes from a holder instead of being
 * built directly in get().
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.di.AppComponent
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.metrics.impl.di.MetricsComponentHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MetricsWrapperDepsModule_Companion_ProvideMetricsProviderFactory(
    @JvmField val depsImplProvider: Provider<AppComponent>,
) : Factory<MetricsWrapperProvider> {
    override fun get(): MetricsWrapperProvider {
        val provider = MetricsComponentHolder.getOrCreate(depsImplProvider.get())
            .getMetricsWrapperProvider()
        // checkNotNullFromProvides throws NullPointerException if the component returns no
        // provider.
        Preconditions.checkNotNullFromProvides(provider)
        return provider
    }
}
