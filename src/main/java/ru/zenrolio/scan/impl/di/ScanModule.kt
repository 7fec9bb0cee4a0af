/*
 * Wires the scan network stack: Retrofit is built on the shared OkHttpClient, base URL and Gson,
 * ScanApi is created from that Retrofit, and ScanRemoteStorageImpl wraps the ScanApi.
 */
package ru.zenrolio.scan.impl.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.scan.impl.data.remote.ScanRemoteStorage
import ru.zenrolio.scan.impl.data.retrofit.ScanApi
import ru.zenrolio.scan.impl.data.retrofit.ScanRemoteStorageImpl

@Module
internal interface ScanModule {

    companion object {

        @Provides
        fun provideRemoteStorage(
            baseUrl: BaseUrl,
            scanApi: ScanApi,
            rawResourceProvider: RawResourceProvider
        ): ScanRemoteStorage {
            return ScanRemoteStorageImpl(scanApi)
        }

        @Provides
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit {
            // Retrofit's baseUrl throws unless the URL ends with a slash, and response bodies are
            // decoded with the given Gson.
            return Retrofit.Builder()
                .baseUrl(baseUrl.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        }

        @Provides
        fun provideScanRetrofitApi(retrofit: Retrofit): ScanApi {
            // Retrofit builds a runtime proxy for the ScanApi interface, and this provider is
            // unscoped, so a new instance is returned on each request.
            return retrofit.create(ScanApi::class.java)
        }
    }
}
