/*
 * Wires the data layer of LibComponent: analytics, push ID stores, the preference store, the push
 * repository and the token controller. Analytics forms a chain. EventManagerDefault combines
 * EventRepoDefault and EventLocalStoreDefault. EventRepoDefault wraps the data source built on
 * AnalyticsApi and NetworkConfiguration, and EventLocalStoreDefault uses the local mapper. Two
 * IdsStorage bindings of the same type are kept apart by @Named qualifiers, each with its own
 * private preferences file and type tag. All bindings are @Singleton, so each is created once per
 * LibComponent.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import android.content.SharedPreferences

import com.elvevan.android.push_lite.analytics.AnalyticsApi
import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSource
import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSourceDefault
import com.elvevan.android.push_lite.analytics.EventLocalMapperDefault
import com.elvevan.android.push_lite.analytics.EventRepo
import com.elvevan.android.push_lite.analytics.EventRepoDefault
import com.elvevan.android.push_lite.analytics.local.EventLocalMapper
import com.elvevan.android.push_lite.analytics.local.EventLocalStore
import com.elvevan.android.push_lite.analytics.local.EventLocalStoreDefault
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.analytics.manager.EventManagerDefault
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.repo.push.LitePushRepoImpl
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.local.LitePreferenceStore
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorageDefault
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorageProcessed
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource
import com.elvevan.android.push_lite.tokens.TokenController

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class DataModule() {

    @Provides
    @Singleton
    fun provideAnalytics(eventRepo: EventRepo, eventLocalStore: EventLocalStore): EventManager {
        return EventManagerDefault(eventRepo, eventLocalStore)
    }

    @Provides
    @Singleton
    fun provideAnalyticsApi(
        api: AnalyticsApi,
        networkConfiguration: NetworkConfiguration
    ): AnalyticsEventDataSource {
        return AnalyticsEventDataSourceDefault(api, networkConfiguration)
    }

    @Provides
    @Singleton
    fun provideAnalyticsEventLocalMapper(): EventLocalMapper {
        return EventLocalMapperDefault()
    }

    @Provides
    @Singleton
    fun provideAnalyticsLocalStore(context: Context, eventLocalMapper: EventLocalMapper): EventLocalStore {
        return EventLocalStoreDefault(context, eventLocalMapper)
    }

    @Provides
    @Singleton
    fun provideAnalyticsRepo(pushApi: AnalyticsEventDataSource): EventRepo {
        return EventRepoDefault(pushApi)
    }

    @Provides
    @Named(PENDING_PROCESSING_PUSH_IDS_STORAGE)
    @Singleton
    fun providePendingProcessingStore(context: Context): IdsStorage {
        // This reads the file named by the AUTHORITY constant. The qualifier constant only names
        // the binding, so renaming one does not affect the other.
        val processingPushIdsStorage: SharedPreferences =
            context.getSharedPreferences(
                PENDING_PROCESSING_PUSH_IDS_STORAGE_AUTHORITY,
                Context.MODE_PRIVATE
            )
        // The empty object expression creates an anonymous subclass, which lets the provider
        // create an IdsStorageDefault even if that class is abstract; the subclass adds no
        // behaviour.
        return object : IdsStorageDefault(processingPushIdsStorage, TYPE_PENDING_PROCESSING) {}
    }

    @Provides
    @Singleton
    fun providePreferenceStore(context: Context, configuration: PreferenceConfiguration): PreferenceStore {
        return LitePreferenceStore(context, configuration)
    }

    @Provides
    @Named(PENDING_PROCESSED_PUSH_IDS_STORAGE)
    @Singleton
    fun provideProcessedStore(context: Context): IdsStorage {
        // The processed and processing stores never share a preferences file.
        val processedPushIdsStorage: SharedPreferences =
            context.getSharedPreferences(
                PENDING_PROCESSED_PUSH_IDS_STORAGE_AUTHORITY,
                Context.MODE_PRIVATE
            )
        // Unlike the processing store, this store uses IdsStorageProcessed as its implementation.
        return IdsStorageProcessed(processedPushIdsStorage, TYPE_PENDING_PROCESSED)
    }

    @Provides
    @Singleton
    fun providePushRepo(
        pushApi: LitePushRemoteDataSource,
        preferenceStore: PreferenceStore,
    ): PushRepo {
        // PreferenceStore resolves to LitePreferenceStore from this module, which in turn depends
        // on ConfigModule's PreferenceConfiguration.
        return LitePushRepoImpl(pushApi, preferenceStore)
    }

    @Provides
    @Singleton
    fun provideTokenController(
        context: Context,
        configuration: Configuration,
        pushRepo: PushRepo,
        eventManager: EventManager
    ): TokenController {
        // Configuration comes from ConfigModule, while PushRepo and EventManager come from this
        // module, so the token controller shares the graph's singletons.
        return TokenController(context, configuration, pushRepo, eventManager)
    }

    companion object {
        const val PENDING_PROCESSED_PUSH_IDS_STORAGE = "PendingProcessedPushIdsStorage"
        const val PENDING_PROCESSED_PUSH_IDS_STORAGE_AUTHORITY = "pendingProcessedPushIdsStorageAuthority"
        const val PENDING_PROCESSING_PUSH_IDS_STORAGE = "PendingProcessingPushIdsStorage"
        const val PENDING_PROCESSING_PUSH_IDS_STORAGE_AUTHORITY = "pendingProcessingPushIdsStorageAuthority"
        const val TYPE_PENDING_PROCESSED = "typePendingProcessed"
        const val TYPE_PENDING_PROCESSING = "typePendingProcessing"
    }
}
