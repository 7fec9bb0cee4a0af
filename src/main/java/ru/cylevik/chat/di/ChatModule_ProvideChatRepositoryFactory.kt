/*
 * Factory that passes eight resolved dependencies to ChatModule.provideChatRepository. The remote
 * and socket storages come through their concrete module factories, so the ChatDI override rule
 * also shapes the repository. This class keeps no instance and creates a new ChatRepositoryImpl on
 * every get. Having a single shared repository therefore depends on how callers hold this factory.
 */
package ru.cylevik.chat.di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.data.local.cashstorage.ChatCachedFilesLocalStorage
import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage
import ru.cylevik.chat.data.local.storage.ChatInMemorySessionStorage
import ru.cylevik.chat.domain.repository.ChatRepository
import ru.cylevik.chat.utils.ClientLocaleProvider

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatModule_ProvideChatRepositoryFactory(
    val module: ChatModule,
    val contextProvider: Provider<Context>,
    val spStorageProvider: Provider<ChatSpLocalStorage>,
    val remoteStorageProvider: ChatModule_ProvideChatRemoteStorageFactory,
    val socketStorageProvider: ChatModule_ProvideChatSocketStorageFactory,
    val inMemorySessionStorageProvider: Provider<ChatInMemorySessionStorage>,
    val cachedFilesStorageProvider: Provider<ChatCachedFilesLocalStorage>,
    val configurationProvider: Provider<Configuration>,
    val clientLocaleProviderProvider: Provider<ClientLocaleProvider>,
) : Factory<ChatRepository> {

    /**
     * The argument order must match provideChatRepository's parameters: context, preferences,
     * remote, socket, session, cached files, configuration, locale.
     */
    override fun get(): ChatRepository {
        return module.provideChatRepository(
            contextProvider.get(),
            spStorageProvider.get(),
            remoteStorageProvider.get(),
            socketStorageProvider.get(),
            inMemorySessionStorageProvider.get(),
            cachedFilesStorageProvider.get(),
            configurationProvider.get(),
            clientLocaleProviderProvider.get()
        )
    }
}
