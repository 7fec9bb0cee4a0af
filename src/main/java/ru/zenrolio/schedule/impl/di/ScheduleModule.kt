/*
 * Dagger module whose companion builds the schedule network stack as singletons in a fixed chain.
 * Gson feeds the Retrofit converter, Retrofit creates the ScheduleApi proxy, and the proxy is
 * wrapped into the remote storage. Because every provider is scoped to the singleton component,
 * one Retrofit instance and one API proxy are shared by everything that injects them.
 */
package ru.zenrolio.schedule.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.schedule.impl.data.remote.ScheduleRemoteStorage
import ru.zenrolio.schedule.impl.data.retrofit.ScheduleApi
import ru.zenrolio.schedule.impl.data.retrofit.ScheduleRemoteStorageImpl

@Module
internal interface ScheduleModule {

    companion object {

        /**
         * Builds the storage from the Retrofit API proxy alone, passing it as the only constructor
         * argument.
         */
        @Provides
        @Singleton
        fun provideRemoteStorage(
            baseUrl: BaseUrl,
            scheduleApi: ScheduleApi,
            rawResourceProvider: RawResourceProvider
        ): ScheduleRemoteStorage = ScheduleRemoteStorageImpl(
            api = scheduleApi
        )

        @Provides
        @Singleton
        fun provideScheduleRetrofitApi(
            retrofit: Retrofit
        ): ScheduleApi = retrofit.create(ScheduleApi::class.java)

        @Provides
        @Singleton
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit {
            // The builder is configured with the base URL string, the Gson converter and the
            // shared OkHttp client before build().
            return Retrofit.Builder()
                .apply {
                    this.baseUrl(baseUrl.baseUrl)
                    addConverterFactory(GsonConverterFactory.create(gson))
                    client(httpClient)
                }
                .build()
        }

        @Provides
        @Singleton
        fun provideGson(): Gson {
            // Lenient mode lets Gson accept malformed JSON that strict parsing would reject.
            return GsonBuilder()
                .setLenient()
                .create()
        }
    }
}
