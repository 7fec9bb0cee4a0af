/*
 * Creates the ChastiCicerone. get() takes an AppRouter from its provider, passes it to
 * Cicerone.create, and wraps the resulting Cicerone.
 */
package ru.zenrolio.di.module

import com.github.terrakok.cicerone.Cicerone
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.navigation.AppRouter
import ru.zenrolio.navigation.ChastiCicerone

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CiceroneModule_ProvideCiceroneFactory(
    @JvmField val module: CiceroneModule,
    @JvmField val routerProvider: Provider<AppRouter>,
) : Factory<ChastiCicerone> {
    /**
     * A new Cicerone is created on each call, around whatever router the provider returns at that
     * moment.
     */
    override fun get(): ChastiCicerone = ChastiCicerone(Cicerone.create(routerProvider.get()))
}
