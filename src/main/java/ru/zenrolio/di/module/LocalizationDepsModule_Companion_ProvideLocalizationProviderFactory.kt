/*
 * Supplies LocalizationProvider by building a localization component with AppComponent as its
 * dependencies and returning its getLocalizationProvider(). AppComponent is resolved first, so it
 * must be obtainable whenever this factory runs.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.di.AppComponent
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.localization.impl.di.DaggerLocalizationComponent

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationDepsModule_Companion_ProvideLocalizationProviderFactory(
    @JvmField val depsImplProvider: Provider<AppComponent>,
) : Factory<LocalizationProvider> {
    override fun get(): LocalizationProvider {
        // A new DaggerLocalizationComponent is created on each get(), with AppComponent as its
        // dependencies.
        val provider = DaggerLocalizationComponent.factory()
            .create(depsImplProvider.get())
            .getLocalizationProvider()
        // checkNotNullFromProvides throws NullPointerException if the component returns null. The
        // failure then surfaces here rather than at the injection site.
        Preconditions.checkNotNullFromProvides(provider)
        return provider
    }
}
