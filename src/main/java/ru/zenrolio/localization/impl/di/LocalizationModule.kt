/*
 * Wires the localization data layer: a lenient Gson, a Retrofit client that creates
 * LocalizationApi, private SharedPreferences, a Room database and the remote storage. Context,
 * OkHttpClient and BaseUrl are used here but not provided by this module. BaseUrl reaches storage
 * selection through LocalizationRemoteStorageFactory, and it also feeds Retrofit together with
 * OkHttpClient and Gson. Every provider is @Singleton, so each object is built once per component.
 */
package ru.zenrolio.localization.impl.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.localization.impl.data.local.LocalizationDatabase
import ru.zenrolio.localization.impl.data.mapper.LocalizationDtoToModelMapper
import ru.zenrolio.localization.impl.data.remote.LocalizationApi
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorage
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorageFactory
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorageImpl
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorageMockImpl
import ru.zenrolio.network.core.BaseUrl

@Module
abstract class LocalizationModule {

    @Module
    companion object {
        private const val SHARED_PREFERENCES_KEY = "localization_shared_preferences"

        @Provides
        @Singleton
        @JvmStatic
        fun provideLocalizationRemoteStorage(
            localizationRemoteStorageFactory: LocalizationRemoteStorageFactory,
            localizationApi: LocalizationApi,
            sharedPreferences: SharedPreferences,
            localizationDtoToModelMapper: LocalizationDtoToModelMapper
        ): LocalizationRemoteStorage {
            // The storage is chosen when the graph builds it. If the base URL is flagged isMock, a
            // mock storage is returned and the api, preferences and mapper passed in go unused.
            return if (localizationRemoteStorageFactory.baseUrl.isMock) {
                LocalizationRemoteStorageMockImpl()
            } else {
                LocalizationRemoteStorageImpl(localizationApi, sharedPreferences, localizationDtoToModelMapper)
            }
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideLocalizationApi(
            retrofit: Retrofit
        ): LocalizationApi = retrofit.create(LocalizationApi::class.java)

        @Provides
        @Singleton
        @JvmStatic
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit {
            return Retrofit
                .Builder()
                .baseUrl(baseUrl.baseUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(
                        gson
                    )
                )
                .client(httpClient)
                .build()
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideGson(): Gson {
            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names or single-quoted strings.
            return GsonBuilder().setLenient().create()
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideSharedPreferences(context: Context): SharedPreferences {
            // MODE_PRIVATE limits the file to this app. Changing SHARED_PREFERENCES_KEY would open
            // a different, empty file.
            return context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideLocalizationRemoteStorageFactory(
            baseUrl: BaseUrl
        ): LocalizationRemoteStorageFactory {
            return LocalizationRemoteStorageFactory(baseUrl)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideLocalizationDatabase(context: Context): LocalizationDatabase {
            // applicationContext keeps the database from holding an activity. Renaming
            // "localization_database" would open a new, empty database file.
            return Room.databaseBuilder(
                context.applicationContext,
                LocalizationDatabase::class.java,
                "localization_database"
            ).build()
        }

    }
}
