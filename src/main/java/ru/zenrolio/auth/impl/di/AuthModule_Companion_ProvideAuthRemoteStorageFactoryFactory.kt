/*
 * Dagger Factory that produces AuthRemoteStorageFactory from a BaseUrl provider. create wraps the
 * provider, and get reads the BaseUrl and calls
 * AuthModule.Companion.provideAuthRemoteStorageFactory.
 */
package ru.zenrolio.auth.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.auth.impl.data.retrofit.AuthRemoteStorageFactory
import ru.zenrolio.network.core.BaseUrl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AuthModule_Companion_ProvideAuthRemoteStorageFactoryFactory(private val baseUrlProvider: Provider<BaseUrl>) :
    Factory<AuthRemoteStorageFactory?> {
    /**
     * The binding is unscoped: each get yields a new AuthRemoteStorageFactory around whatever
     * BaseUrl the provider returns at that moment.
     */
    override fun get(): AuthRemoteStorageFactory = provideAuthRemoteStorageFactory(
        baseUrlProvider.get()
    )

    companion object {
        fun create(baseUrlProvider: Provider<BaseUrl>):
                AuthModule_Companion_ProvideAuthRemoteStorageFactoryFactory =
            AuthModule_Companion_ProvideAuthRemoteStorageFactoryFactory(baseUrlProvider)

        // Passes the module result through checkNotNullFromProvides, which throws on null.
        fun provideAuthRemoteStorageFactory(baseUrl: BaseUrl): AuthRemoteStorageFactory =
            checkNotNullFromProvides(
                AuthModule.Companion.provideAuthRemoteStorageFactory(
                    baseUrl
                )
            )
    }
}
