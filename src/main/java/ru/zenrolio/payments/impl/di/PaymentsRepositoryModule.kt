/*
 * Supplies the payments data layer to PaymentsComponent: a local storage over two DataStores, a
 * lenient Gson-backed Retrofit, and a remote storage chosen by the base URL. Context,
 * OkHttpClient, BaseUrl and RawResourceProvider are not provided here, so they have to come from
 * PaymentsDeps. Every provider is @Singleton, so each object is built once per component and then
 * shared. Gson and OkHttpClient feed Retrofit, Retrofit feeds PaymentsApi, and PaymentsApi plus
 * the factory feed PaymentsRemoteStorage.
 */
package ru.zenrolio.payments.impl.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.datastore.extensions.clientInfoDataStore
import ru.zenrolio.datastore.extensions.paymentsDataStore
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.payments.impl.data.local.PaymentsLocalStorage
import ru.zenrolio.payments.impl.data.local.PaymentsLocalStorageImpl
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsApi
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorage
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorageFactory
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorageImpl
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorageMockImpl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.repository.core.RepositoryTimeManager
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl
import javax.inject.Singleton

@Module
internal interface PaymentsRepositoryModule {

    companion object {
        const val defaultIndex: Int = 0

        @Singleton
        @Provides
        fun providePaymentsLocalStorage(context: Context): PaymentsLocalStorage {
            // Payments data and client info come from two separate DataStores, both reached
            // through extension properties on Context.
            return PaymentsLocalStorageImpl(
                context.paymentsDataStore,
                context.clientInfoDataStore
            )
        }

        @Singleton
        @Provides
        fun provideGson(): Gson {
            // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
            // unquoted names or single-quoted strings.
            return GsonBuilder().setLenient().create()
        }

        @Singleton
        @Provides
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit {
            // Retrofit's builder throws if a base URL that has path segments does not end with a
            // slash.
            return retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl.url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        }

        @Singleton
        @Provides
        fun providePaymentsApi(
            retrofit: Retrofit
        ): PaymentsApi {
            return retrofit.create(PaymentsApi::class.java)
        }

        @Singleton
        @Provides
        fun providePaymentsRemoteStorageFactory(baseUrl: BaseUrl): PaymentsRemoteStorageFactory {
            return PaymentsRemoteStorageFactory(baseUrl)
        }

        @Singleton
        @Provides
        fun providePaymentsRemoteStorage(
            paymentsApi: PaymentsApi,
            rawResourceProvider: RawResourceProvider,
            remoteStorageFactory: PaymentsRemoteStorageFactory
        ): PaymentsRemoteStorage {
            // The mock storage serves responses from raw resources instead of the API
            return if (remoteStorageFactory.baseUrl.isMock) {
                PaymentsRemoteStorageMockImpl(rawResourceProvider)
            } else {
                // PaymentsApi, and with it Retrofit, is still built when the mock branch is taken,
                // because Dagger resolves every parameter before this body runs.
                PaymentsRemoteStorageImpl(paymentsApi)
            }
        }

        @Singleton
        @Provides
        fun provideRepositoryTimeManager(): RepositoryTimeManager = RepositoryTimeManagerImpl()
    }
}
