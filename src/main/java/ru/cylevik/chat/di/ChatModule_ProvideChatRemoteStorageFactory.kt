/*
 * Factory for ChatRemoteStorage through ChatModule.provideChatRemoteStorage. On each get it
 * resolves the chat API, the voice assistant API, the scheduler and the file converter. The module
 * then returns either the ChatDI override or a new ChatRetrofitStorage.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import io.reactivex.Scheduler

import ru.cylevik.chat.data.remote.storage.ChatRemoteStorage
import ru.cylevik.chat.domain.ChatApi
import ru.cylevik.chat.domain.VoiceAssistantApi

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatModule_ProvideChatRemoteStorageFactory(
    val module: ChatModule,
    val chatApiProvider: Provider<ChatApi>,
    val voiceAssistantApiProvider: Provider<VoiceAssistantApi>,
    val schedulerProvider: Provider<Scheduler>,
    val fileConverterProvider: ChatModule_ProvideFileConverterFactory,
) : Factory<ChatRemoteStorage> {

    /**
     * All four providers are called even when the module returns the override, so building the
     * default's dependencies must not fail.
     */
    override fun get(): ChatRemoteStorage {
        return module.provideChatRemoteStorage(
            chatApiProvider.get(),
            voiceAssistantApiProvider.get(),
            schedulerProvider.get(),
            fileConverterProvider.get()
        )
    }
}
