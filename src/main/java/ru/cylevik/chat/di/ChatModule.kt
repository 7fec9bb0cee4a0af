/*
 * Dagger module for the chat graph's storages, mapper, repository and lifecycle controller. The
 * remote and socket storages come from the optional ChatDI when one is given; otherwise
 * ChatRetrofitStorage and ChatSocketStorage are built from network dependencies. Preference
 * storage wraps a private SharedPreferences file, and the cached-files storage builds on top of
 * it. The singleton repository gathers every storage together with configuration and locale.
 */
package ru.cylevik.chat.di

import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.Request

import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.controller.LifecycleController
import ru.cylevik.chat.data.local.cashstorage.ChatCachedFilesLocalStorage
import ru.cylevik.chat.data.local.cashstorage.ChatCachedFilesLocalStorageImpl
import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage
import ru.cylevik.chat.data.local.sp.ChatSpStorage
import ru.cylevik.chat.data.local.storage.ChatInMemorySessionStorage
import ru.cylevik.chat.data.remote.retrofit.ChatRetrofitStorage
import ru.cylevik.chat.data.remote.socket.ChatEventSocketStorage
import ru.cylevik.chat.data.remote.socket.ChatSocketStorage
import ru.cylevik.chat.data.remote.storage.ChatRemoteStorage
import ru.cylevik.chat.data.repository.ChatRepositoryImpl
import ru.cylevik.chat.domain.ChatApi
import ru.cylevik.chat.domain.VoiceAssistantApi
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.domain.feature.ChatMapper
import ru.cylevik.chat.domain.repository.ChatRepository
import ru.cylevik.chat.network.ConnectivityStatusReceiver
import ru.cylevik.chat.utils.ClientLocaleProvider
import ru.cylevik.chat.utils.FileConverter
import ru.cylevik.chat.utils.UuidSource

/**
 * This module provides the dependencies of the chat component;
 * storages passed in [di] replace the default ones.
 */
@Module
class ChatModule(
    @JvmField val context: Context,
    private val di: ChatDI?
) {

    @Provides
    fun provideChatRemoteStorage(
        chatApi: ChatApi,
        voiceAssistantApi: VoiceAssistantApi,
        @AndroidScheduler
        scheduler: Scheduler,
        fileConverter: FileConverter
    ): ChatRemoteStorage {
        // The injected override wins over the default. The factory still resolves all of the
        // default's dependencies before calling this method, even when they go unused.
        return di?.chatRemoteStorage
            ?: ChatRetrofitStorage(
                chatApi,
                voiceAssistantApi,
                scheduler,
                fileConverter
            )
    }

    @Provides
    fun provideChatSocketStorage(
        testRequest: Request,
        okHttpClient: OkHttpClient,
        configuration: Configuration,
    ): ChatEventSocketStorage {
        // Same rule as the remote storage: a socket storage from ChatDI replaces
        // ChatSocketStorage, and the test request and client are still resolved beforehand.
        return di?.chatSocketStorage
            ?: ChatSocketStorage(testRequest, okHttpClient, configuration)
    }

    @Provides
    fun provideChatSpLocalStorage(
        context: Context,
        gson: Gson,
    ): ChatSpLocalStorage {
        // All preference data lives in the app-private SharedPreferences file named "chat",
        // handled together with the injected Gson.
        return ChatSpStorage(
            context.getSharedPreferences("chat", Context.MODE_PRIVATE),
            gson
        )
    }

    /**
     * Returns the UuidSource object itself, so every consumer receives that same instance.
     */
    @Provides
    fun provideUuidSource() = UuidSource

    @Provides
    fun provideChatMapper(
        resources: Resources,
        uuidSource: UuidSource
    ) = ChatMapper(
        resources,
        uuidSource
    )

    @Singleton
    @Provides
    fun provideChatRepository(
        context: Context,
        sp: ChatSpLocalStorage,
        remote: ChatRemoteStorage,
        socketRemote: ChatEventSocketStorage,
        inMemorySessionStorage: ChatInMemorySessionStorage,
        cachedFilesStorage: ChatCachedFilesLocalStorage,
        configuration: Configuration,
        clientLocaleProvider: ClientLocaleProvider
    ): ChatRepository = ChatRepositoryImpl(
        context,
        sp,
        remote,
        socketRemote,
        inMemorySessionStorage,
        cachedFilesStorage,
        configuration,
        clientLocaleProvider,
        context.applicationInfo.packageName
    )

    @Provides
    fun provideChatLifecycleController(
        mviConnector: ChatFeatureConnector,
        connectivityStatusReceiver: ConnectivityStatusReceiver,
    ): LifecycleController {
        return LifecycleController(mviConnector, connectivityStatusReceiver)
    }

    @Provides
    fun provideChatCachedFilesLocalStorage(
        sp: ChatSpLocalStorage,
        @AndroidScheduler
        scheduler: Scheduler
    ): ChatCachedFilesLocalStorage {
        // This uses the module's own context field, not an injected Context, so it is the context
        // that was passed to the ChatModule constructor.
        return ChatCachedFilesLocalStorageImpl(sp, scheduler, context)
    }
}
