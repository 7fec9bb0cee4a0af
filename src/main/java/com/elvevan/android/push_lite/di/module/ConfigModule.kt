/*
 * Supplies configuration singletons for LibComponent. It binds Configuration to LiteConfiguration,
 * an encrypted store over a private preferences file, and the network, preference and settings
 * objects built on the shared Context. NetworkConfiguration receives the encrypted store through
 * Dagger, so both resolve within the same graph.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import android.content.SharedPreferences

import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.LiteConfiguration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.repo.config.crypto.EncryptedStore
import com.elvevan.android.push_lite.repo.config.crypto.IEncryptedStore

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ConfigModule(private val ednaAppId: String?) {

    /**
     * The ednaAppId held by the module instance is the only input not injected, and it may be
     * null.
     */
    @Provides
    @Singleton
    fun provideConfiguration(
        context: Context,
        eventManager: EventManager,
    ): Configuration {
        return LiteConfiguration(context, eventManager, ednaAppId)
    }

    @Provides
    @Singleton
    fun provideEncryptedStore(context: Context): IEncryptedStore {
        // Renaming ENCRYPTED_URL_STORE would open a different preferences file and leave values
        // stored under the old name unread.
        val encryptedPreferences: SharedPreferences = context.getSharedPreferences(ENCRYPTED_URL_STORE, Context.MODE_PRIVATE)

        return EncryptedStore(encryptedPreferences)
    }

    @Provides
    @Singleton
    fun provideNetworkConfiguration(context: Context, encryptedStore: IEncryptedStore): NetworkConfiguration {
        return NetworkConfiguration(context, encryptedStore)
    }

    @Provides
    @Singleton
    fun providePreferencesConfiguration(context: Context): PreferenceConfiguration {
        return PreferenceConfiguration(context)
    }

    @Provides
    @Singleton
    fun provideSettingsManager(context: Context): PushSettingsManager {
        return PushSettingsManager(context)
    }

    companion object {
        const val ENCRYPTED_URL_STORE = "EncryptedUrlStore"
    }
}
