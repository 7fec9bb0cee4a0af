/*
 * Dagger Factory that takes a Retrofit provider and returns the AuthApi built by
 * AuthModule.Companion.provideGarbetixRetrofitApi through Retrofit.create.
 */
package ru.zenrolio.auth.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.auth.impl.data.retrofit.AuthApi

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AuthModule_Companion_ProvideGarbetixRetrofitApiFactory(private val retrofitProvider: Provider<Retrofit>) :
    Factory<AuthApi> {
    /**
     * Each get asks the provider for Retrofit and builds the API proxy again, so reuse depends on
     * the caller.
     */
    override fun get(): AuthApi = provideGarbetixRetrofitApi(retrofitProvider.get())

    companion object {
        fun create(retrofitProvider: Provider<Retrofit>):
                AuthModule_Companion_ProvideGarbetixRetrofitApiFactory =
            AuthModule_Companion_ProvideGarbetixRetrofitApiFactory(retrofitProvider)

        // A null result from the module method raises NullPointerException here.
        fun provideGarbetixRetrofitApi(retrofit: Retrofit): AuthApi = checkNotNullFromProvides(
            AuthModule.Companion.provideGarbetixRetrofitApi(
                retrofit
            )
        )
    }
}
