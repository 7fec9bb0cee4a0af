/*
 * Supplies the scoring network and storage objects through provider methods in a companion object.
 * Lenient Gson feeds Retrofit, and Retrofit creates ScoringApi. The remote storage is either the
 * API-backed implementation or one that reads raw resources, chosen by whether the base URL is a
 * mock. Local storage wraps two data stores taken from the Context. Each provider is @Singleton,
 * so each object is built once per component.
 */
package ru.zenrolio.scoring.impl.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.datastore.extensions.clientInfoDataStore
import ru.zenrolio.datastore.extensions.scoringDataStore
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage
import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorageImpl
import ru.zenrolio.scoring.impl.data.mapper.BindCardStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.BindCardUrlDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.MobileIdDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringAdvantagesDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringLoginGovServiceDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage
import ru.zenrolio.scoring.impl.data.retrofit.ScoringApi
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageFactory
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageImpl
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageMockImpl

@Module
interface ScoringModule {

    companion object {

        /**
         * Retrofit.create returns a proxy that implements ScoringApi's calls, and one proxy serves
         * the whole component.
         */
        @Singleton
        @Provides
        fun provideScoringRetrofitApi(retrofit: Retrofit): ScoringApi =
            retrofit.create(ScoringApi::class.java)

        /**
         * Builds Retrofit on the injected OkHttpClient, so that client's configuration applies to
         * every call. Retrofit throws at build time if the base URL path does not end with a
         * slash.
         */
        @Singleton
        @Provides
        fun provideRetrofit(
            okHttpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()

        /**
         * ScoringLocalStorageImpl receives the scoring data store first and the client info data
         * store second.
         */
        @Singleton
        @Provides
        fun provideScoringLocalStorage(context: Context): ScoringLocalStorage =
            ScoringLocalStorageImpl(context.scoringDataStore, context.clientInfoDataStore)

        /**
         * The factory only carries the BaseUrl, whose isMock flag decides which remote storage is
         * built.
         */
        @Singleton
        @Provides
        fun provideScoringRemoteStorageFactory(baseUrl: BaseUrl): ScoringRemoteStorageFactory =
            ScoringRemoteStorageFactory(baseUrl)

        /**
         * Both branches take the same six mappers in the same order, and only the first argument
         * differs. Dagger resolves every parameter before this body runs, so ScoringApi and
         * Retrofit are built even in the mock case.
         */
        @Singleton
        @Provides
        fun provideScoringRemoteStorage(
            scoringRemoteStorageFactory: ScoringRemoteStorageFactory,
            api: ScoringApi,
            rawResourceProvider: RawResourceProvider,
            bindCardUrlDtoToModelMapper: BindCardUrlDtoToModelMapper,
            bindCardStatusDtoToModelMapper: BindCardStatusDtoToModelMapper,
            scoringStatusDtoToModelMapper: ScoringStatusDtoToModelMapper,
            scoringAdvantagesDtoToModelMapper: ScoringAdvantagesDtoToModelMapper,
            scoringLoginGovServiceDtoToModelMapper: ScoringLoginGovServiceDtoToModelMapper,
            mobileIdDtoToModelMapper: MobileIdDtoToModelMapper
        ): ScoringRemoteStorage =
            // a mock base URL switches to the storage backed by raw resources instead of the API
            if (scoringRemoteStorageFactory.baseUrl.isMock) ScoringRemoteStorageMockImpl(
                rawResourceProvider, bindCardUrlDtoToModelMapper, bindCardStatusDtoToModelMapper,
                scoringStatusDtoToModelMapper, scoringAdvantagesDtoToModelMapper,
                scoringLoginGovServiceDtoToModelMapper, mobileIdDtoToModelMapper
            ) else ScoringRemoteStorageImpl(
                api, bindCardUrlDtoToModelMapper, bindCardStatusDtoToModelMapper,
                scoringStatusDtoToModelMapper, scoringAdvantagesDtoToModelMapper,
                scoringLoginGovServiceDtoToModelMapper, mobileIdDtoToModelMapper
            )

        /**
         * Lenient mode lets this Gson, and so the Retrofit converter, accept JSON that strict
         * parsing would reject.
         */
        @Singleton
        @Provides
        fun provideGson(): Gson = GsonBuilder().setLenient().create()
        const val initialValue = 0
    }
}
