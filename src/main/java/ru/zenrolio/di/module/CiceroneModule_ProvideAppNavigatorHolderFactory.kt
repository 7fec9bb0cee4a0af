/*
 * Supplies the ChastiNavigatorHolder for navigation. get() resolves a PartialLogger and a
 * NavigationStateObservable from their providers and passes both to the holder's constructor.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.auth.api.NavigationStateObservable
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.ChastiNavigatorHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CiceroneModule_ProvideAppNavigatorHolderFactory(
    @JvmField val module: CiceroneModule,
    @JvmField val loggerProvider: Provider<PartialLogger>,
    @JvmField val observableProvider: Provider<NavigationStateObservable>,
) : Factory<ChastiNavigatorHolder> {
    /**
     * Each call resolves both providers again and builds a new holder, so sharing one holder
     * depends on how this binding is scoped.
     */
    override fun get(): ChastiNavigatorHolder {
        return ChastiNavigatorHolder(loggerProvider.get(), observableProvider.get())
    }
}
