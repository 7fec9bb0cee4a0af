/*
 * Factory for ChatEventSocketStorage through ChatModule.provideChatSocketStorage. The test request
 * and OkHttp client come straight from NetworkModule's factories, and the configuration comes from
 * a provider. Each get resolves all three, then the module picks the ChatDI override or builds a
 * new ChatSocketStorage.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.data.remote.socket.ChatEventSocketStorage

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatModule_ProvideChatSocketStorageFactory(
    val module: ChatModule,
    val testRequestProvider: NetworkModule_ProvideTestRequestFactory,
    val okHttpClientProvider: NetworkModule_ProvideOkHttpClientFactory,
    val configurationProvider: Provider<Configuration>,
) : Factory<ChatEventSocketStorage> {

    override fun get(): ChatEventSocketStorage {
        return module.provideChatSocketStorage(
            testRequestProvider.get(),
            okHttpClientProvider.get(),
            configurationProvider.get()
        )
    }
}
