/*
 * Binds NavigationDelegate to a NavigationDelegateImpl built from a Router and a PartialLogger.
 * Both are taken from their providers when get() runs.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.NavigationDelegateImpl
import ru.zenrolio.navigation.Router
import ru.zenrolio.navigation.core.NavigationDelegate

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CiceroneModule_ProvideNavigationDelegateFactory(
    @JvmField val module: CiceroneModule,
    @JvmField val routerProvider: Provider<Router>,
    @JvmField val loggerProvider: Provider<PartialLogger>,
) : Factory<NavigationDelegate> {
    /**
     * The Router comes in under its own type, not as AppRouter, and each call builds a new
     * delegate around it.
     */
    override fun get(): NavigationDelegate =
        NavigationDelegateImpl(routerProvider.get(), loggerProvider.get())
}
