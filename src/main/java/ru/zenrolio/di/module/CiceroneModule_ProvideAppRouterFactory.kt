/*
 * Builds the AppRouter that the Cicerone is later created around. The navigator holder is resolved
 * at once. The DeepLinkProcessor provider is passed through without being resolved.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.deeplink.DeepLinkProcessor
import ru.zenrolio.navigation.AppRouter
import ru.zenrolio.navigation.ChastiNavigatorHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CiceroneModule_ProvideAppRouterFactory(
    @JvmField val module: CiceroneModule,
    @JvmField val holderProvider: Provider<ChastiNavigatorHolder>,
    @JvmField val deepLinkProcessorProvider: Provider<DeepLinkProcessor>,
) : Factory<AppRouter> {
    override fun get(): AppRouter {
        // Because the provider goes in rather than its instance, AppRouter decides when, and how
        // often, the DeepLinkProcessor is obtained.
        return AppRouter(
            holderProvider.get(),
            deepLinkProcessorProvider,
        )
    }
}
