/*
 * Supplies ConfigProvider by building a config component with AppComponent as its dependencies and
 * returning that component's configProvider().
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.config.impl.di.DaggerConfigComponent
import ru.zenrolio.di.AppComponent

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ConfigDepsModule_Companion_ProvideConfigProviderFactory(
    @JvmField val depsImplProvider: Provider<AppComponent>,
) : Factory<ConfigProvider> {
    /**
     * Nothing is cached here, so every call builds a fresh component before reading the provider
     * from it.
     */
    override fun get(): ConfigProvider {
        val provider = DaggerConfigComponent.factory()
            .create(depsImplProvider.get())
            .configProvider()
        // A null provider makes checkNotNullFromProvides throw NullPointerException here, instead
        // of null reaching the injection site.
        Preconditions.checkNotNullFromProvides(provider)
        return provider
    }
}
