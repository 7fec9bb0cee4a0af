/*
 * Supplies the merchant data layer: a Retrofit API built on the injected OkHttpClient, BaseUrl and
 * a lenient Gson, a Room database, and the local and remote storages that wrap them with mappers.
 * The remote storage is chosen once per component by the BaseUrl mock flag: either the network
 * implementation over MerchantApi or the mock that reads raw resources. Every provider is
 * @Singleton, so within one component each object is built at most once and then shared. Context,
 * BaseUrl, OkHttpClient and RawResourceProvider are not built here; they are taken from the
 * component's dependencies.
 */
package ru.zenrolio.merchant.impl.di

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.datastore.extensions.clientInfoDataStore
import ru.zenrolio.merchant.impl.data.local.MerchantDatabase
import ru.zenrolio.merchant.impl.data.local.MerchantLocalStorage
import ru.zenrolio.merchant.impl.data.local.MerchantLocalStorageImpl
import ru.zenrolio.merchant.impl.data.mapper.MerchantDbToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantDetailsDtoToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantDtoToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantModelToDbMapper
import ru.zenrolio.merchant.impl.data.remote.MerchantRemoteStorage
import ru.zenrolio.repository.core.RepositoryTimeManager
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl
import ru.zenrolio.merchant.impl.data.retrofit.MerchantApi
import ru.zenrolio.merchant.impl.data.retrofit.MerchantRemoteStorageFactory
import ru.zenrolio.merchant.impl.data.retrofit.MerchantRemoteStorageImpl
import ru.zenrolio.merchant.impl.data.retrofit.MerchantRemoteStorageMockImpl
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider

@Module
internal interface MerchantModule {

    /**
     * The providers live in the companion object so they can be called without an instance of the
     * interface module.
     */
    companion object {
        @Provides
        @Singleton
        fun provideMerchantRemoteStorageFactory(
            baseUrl: BaseUrl,
        ): MerchantRemoteStorageFactory {
            return MerchantRemoteStorageFactory(baseUrl)
        }

        /**
         * Every parameter is resolved before the flag is checked, so MerchantApi, and therefore
         * Retrofit, is still built in mock mode, and RawResourceProvider is still resolved in
         * network mode, although only one of them is used.
         */
        @Provides
        @Singleton
        fun provideMerchantRemoteStorage(
            remoteFactory: MerchantRemoteStorageFactory,
            merchantApi: MerchantApi,
            rawResourceProvider: RawResourceProvider,
            merchantDtoToModelMapper: MerchantDtoToModelMapper,
            merchantDetailsDtoToModelMapper: MerchantDetailsDtoToModelMapper,
        ): MerchantRemoteStorage {
            // The base URL's flag switches to the mock storage backed by raw resources
            return if (remoteFactory.baseUrl.isMock) {
                MerchantRemoteStorageMockImpl(
                    resourceProvider = rawResourceProvider,
                    merchantMapper = merchantDtoToModelMapper,
                    detailsMapper = merchantDetailsDtoToModelMapper
                )
            } else {
                MerchantRemoteStorageImpl(
                    api = merchantApi,
                    merchantMapper = merchantDtoToModelMapper,
                    detailsMapper = merchantDetailsDtoToModelMapper
                )
            }
        }

        /**
         * Retrofit.create returns a proxy that turns MerchantApi's annotated methods into HTTP
         * calls over the configured client.
         */
        @Provides
        @Singleton
        fun provideGarbetixRetrofitApi(
            retrofit: Retrofit,
        ): MerchantApi = retrofit.create(MerchantApi::class.java)

        /**
         * Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash, so a
         * malformed BaseUrl.url makes the first request for Retrofit throw.
         */
        @Provides
        @Singleton
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson,
        ): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl.url)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        /**
         * Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names or
         * single-quoted strings, instead of failing.
         */
        @Provides
        @Singleton
        fun provideGson(): Gson {
            return GsonBuilder()
                .setLenient()
                .create()
        }

        /**
         * Bound to the interface type, so consumers depend only on RepositoryTimeManager.
         */
        @Provides
        @Singleton
        fun provideRepositoryTimeManager(): RepositoryTimeManager = RepositoryTimeManagerImpl()

        @Provides
        @Singleton
        fun provideMerchantDatabase(
            context: Context,
        ): MerchantDatabase {
            // Using applicationContext keeps the singleton database from holding on to an
            // Activity. fallbackToDestructiveMigration makes Room drop and recreate the tables
            // when the schema version changes without a matching migration, so cached merchant
            // data is lost instead of the app crashing.
            return Room.databaseBuilder(
                context.applicationContext,
                MerchantDatabase::class.java,
                "merchant_database",
            ).fallbackToDestructiveMigration().build()
        }

        @Provides
        @Singleton
        fun provideMerchantLocalStorage(
            context: Context,
            database: MerchantDatabase,
            merchantModelToDbMapper: MerchantModelToDbMapper,
            merchantDbToModelMapper: MerchantDbToModelMapper,
        ): MerchantLocalStorage {
            // The clientInfoDataStore is resolved from the same Context that was injected here,
            // and the storage receives both mappers exactly as they were provided.
            return MerchantLocalStorageImpl(
                database = database,
                clientInfoDataStore = context.clientInfoDataStore,
                modelToDbMapper = merchantModelToDbMapper,
                dbToModelMapper = merchantDbToModelMapper,
            )
        }
    }
}
