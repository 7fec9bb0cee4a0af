/*
 * Exposes the Cicerone's router under the Router type. get() resolves the ChastiCicerone, reads
 * the router out of the wrapped Cicerone and casts it to AppRouter. The Router handed out is
 * therefore the one the Cicerone was created with.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.navigation.AppRouter
import ru.zenrolio.navigation.ChastiCicerone
import ru.zenrolio.navigation.Router

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CiceroneModule_RouterFactory(
    @JvmField val module: CiceroneModule,
    @JvmField val ciceroneProvider: DelegateFactory<ChastiCicerone>,
) : Factory<Router> {
    override fun get(): Router {
        // The cast throws ClassCastException if the Cicerone holds a Router of any other type.
        val router = ciceroneProvider.get().cicerone.router as AppRouter
        Preconditions.checkNotNullFromProvides(router)
        return router
    }
}
