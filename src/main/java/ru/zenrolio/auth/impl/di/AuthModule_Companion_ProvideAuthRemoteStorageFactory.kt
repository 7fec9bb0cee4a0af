/*
 * Dagger Factory for AuthRemoteStorage. get pulls an AuthRemoteStorageFactory, an AuthApi and a
 * RawResourceProvider from their providers. It then hands them to
 * AuthModule.Companion.provideAuthRemoteStorage, which chooses the mock or the Retrofit
 * implementation. All three are resolved on every get, so AuthApi, and with it Retrofit, is built
 * even in mock mode. The static provideAuthRemoteStorage lets callers without provider objects
 * reach the same null-checked path.
 */
package ru.zenrolio.auth.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.auth.impl.data.remote.AuthRemoteStorage
import ru.zenrolio.auth.impl.data.retrofit.AuthApi
import ru.zenrolio.auth.impl.data.retrofit.AuthRemoteStorageFactory
import ru.zenrolio.raw.RawResourceProvider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AuthModule_Companion_ProvideAuthRemoteStorageFactory(
    private val remoteFactoryProvider: dagger.internal.Provider<AuthRemoteStorageFactory>,
    private val authApiProvider: dagger.internal.Provider<AuthApi>,
    private val rawResourceProviderProvider: Provider<RawResourceProvider>,
) : Factory<AuthRemoteStorage?> {
    /**
     * Each call runs the module method again and returns a fresh storage, unless the caller caches
     * it.
     */
    override fun get(): AuthRemoteStorage =
        provideAuthRemoteStorage(
            remoteFactoryProvider.get(),
            authApiProvider.get(),
            rawResourceProviderProvider.get()
        )

    companion object {
        fun create(
            remoteFactoryProvider: dagger.internal.Provider<AuthRemoteStorageFactory>,
            authApiProvider: dagger.internal.Provider<AuthApi>,
            rawResourceProviderProvider: Provider<RawResourceProvider>
        ): AuthModule_Companion_ProvideAuthRemoteStorageFactory =
            AuthModule_Companion_ProvideAuthRemoteStorageFactory(
                remoteFactoryProvider, authApiProvider,
                rawResourceProviderProvider
            )

        // The null check turns a null result into a NullPointerException instead of returning it.
        fun provideAuthRemoteStorage(
            remoteFactory: AuthRemoteStorageFactory, authApi: AuthApi,
            rawResourceProvider: RawResourceProvider
        ): AuthRemoteStorage =
            checkNotNullFromProvides(
                AuthModule.Companion.provideAuthRemoteStorage(
                    remoteFactory,
                    authApi,
                    rawResourceProvider
                )
            )
    }
}
