/*
 * Builds the auth feature's network and storage objects for AuthComponent. A lenient Gson feeds
 * the Retrofit instance, and Retrofit creates AuthApi. AuthRemoteStorage then uses BaseUrl.isMock
 * to pick either a mock backed by raw resources or the Retrofit implementation. The biometry
 * provider comes from AuthBioComponentHolder, and local storage wraps three DataStores taken from
 * the Context. Bindings marked @Singleton are built once per component, while the remote-storage
 * factory is unscoped.
 */
package ru.zenrolio.auth.impl.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.auth.impl.data.local.AuthLocalStorage
import ru.zenrolio.auth.impl.data.local.AuthLocalStorageImpl
import ru.zenrolio.auth.impl.data.remote.AuthRemoteStorage
import ru.zenrolio.auth.impl.data.retrofit.AuthApi
import ru.zenrolio.auth.impl.data.retrofit.AuthRemoteStorageFactory
import ru.zenrolio.auth.impl.data.retrofit.AuthRemoteStorageImpl
import ru.zenrolio.auth.impl.data.retrofit.AuthRemoteStorageMockImpl
import ru.zenrolio.datastore.extensions.authDataStore
import ru.zenrolio.datastore.extensions.clientInfoDataStore
import ru.zenrolio.datastore.extensions.scoringDataStore
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.cylevik.auth.bio.api.AuthBioProvider
import ru.cylevik.auth.bio.impl.di.AuthBioComponentHolder

@Module
interface AuthModule {

    companion object {

        const val DEFAULT = 0

        @Singleton
        @Provides
        @GsonRest
        fun provideGson(): Gson {
            return GsonBuilder()
                .setLenient()
                .create()
        }

        @Singleton
        @Provides
        @GarbetixRetrofit
        fun provideRetrofit(
            @GarbetixRetrofit httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            @GsonRest gson: Gson
        ): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        }

        /**
         * Retrofit.create returns a proxy that implements AuthApi's annotated methods.
         */
        @Singleton
        @Provides
        @GarbetixRetrofit
        fun provideGarbetixRetrofitApi(@GarbetixRetrofit retrofit: Retrofit): AuthApi {
            return retrofit.create(AuthApi::class.java)
        }

        /**
         * This binding is unscoped, so each request gets a new factory wrapping the same BaseUrl.
         */
        @Provides
        fun provideAuthRemoteStorageFactory(baseUrl: BaseUrl): AuthRemoteStorageFactory =
            AuthRemoteStorageFactory(baseUrl)

        @Provides
        @Singleton
        fun provideAuthRemoteStorage(
            remoteFactory: AuthRemoteStorageFactory,
            authApi: AuthApi,
            rawResourceProvider: RawResourceProvider
        ): AuthRemoteStorage {
            // When baseUrl.isMock is true, responses come from raw resources through the mock.
            // Otherwise the Retrofit-backed implementation is used. authApi is resolved in both
            // cases because it is a parameter.
            return if (remoteFactory.baseUrl.isMock) {
                AuthRemoteStorageMockImpl(rawResourceProvider)
            } else {
                AuthRemoteStorageImpl(authApi)
            }
        }

        /**
         * Reaches into the biometry feature's own component holder and exposes its provider in
         * this graph.
         */
        @Singleton
        @Provides
        fun provideBioProvider(context: Context): AuthBioProvider = AuthBioComponentHolder
            .getComponent(context)
            .getProvider()

        /**
         * Built once per component from the auth, client-info and scoring DataStore extensions on
         * Context.
         */
        @Singleton
        @Provides
        fun provideAuthLocalStorage(context: Context): AuthLocalStorage = AuthLocalStorageImpl(
            context.authDataStore,
            context.clientInfoDataStore,
            context.scoringDataStore
        )
    }
}
