/*
 * Wires up the chat client and the client-info data layer. provideChat reads the current chat host
 * synchronously, picks the provider uid and URLs from it, and calls Chat.init before returning
 * Chat.get(). provideChatLogger supplies the logger that this configuration uses. provideRetrofit
 * builds the HTTP client, provideGarbetixRetrofitApi turns it into ClientInfoApi, and
 * provideClientInfoRemoteStorage chooses between a mock storage fed from raw resources and one
 * backed by that API.
 */
package ru.zenrolio.di.module

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.data.local.clientInfo.ClientInfoLocalStorage
import ru.zenrolio.data.local.clientInfo.ClientInfoLocalStorageImpl
import ru.zenrolio.data.mapper.ChatHttpLogToDisplayLogsHttpLogMapper
import ru.zenrolio.data.mapper.ClientInfoDtoToModelMapper
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoApi
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorage
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorageFactory
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorageImpl
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorageMockImpl
import ru.zenrolio.datastore.extensions.clientInfoDataStore
import ru.zenrolio.domain.HostInteractor
import ru.zenrolio.domain.chat.ChatLoggerImpl
import ru.zenrolio.model.HostChatType
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.network.core.ServerUrls
import ru.zenrolio.raw.RawResourceProvider
import ru.cylevik.chat.Chat
import ru.cylevik.chat.shared.ChatLogger

@Module
interface ChatModule {

    companion object {

        /**
         * Read by withLoggingEnabled below, where logging is on only when this value is non-zero.
         * With 0, the configuration is built with logging disabled.
         */
        const val defaultValue = 0

        @Provides
        fun provideChat(
            context: Context,
            resources: Resources,
            hostInteractor: HostInteractor,
            chatLogger: ChatLogger,
        ): Chat {
            // runBlocking blocks whichever thread resolves this binding until
            // getCurrentApiChatHost returns.
            val currentChatHost = runBlocking { hostInteractor.getCurrentApiChatHost() }
            // The provider uid string differs between the production host and the others
            val accountBundleId = when (currentChatHost) {
                // Both ids are string resources. Only HostChatType.PROD takes the first one, and
                // every other host takes the second.
                HostChatType.PROD -> context.getString(2132017406)
                else -> context.getString(2132017405)
            }
            // Because the provider is unscoped, init runs with a fresh configuration on every
            // call, always before Chat.get() below.
            Chat.init(
                context,
                ru.cylevik.chat.configuration.ConfigurationBuilder()
                    .withServerUrl(ServerUrls.chatApi(currentChatHost.apiUrl))
                    .withSocketUrl(ServerUrls.chatSocket(currentChatHost.socketUrl))
                    .withUploadUrl(ServerUrls.chatUpload(currentChatHost.uploadUrl))
                    .withProviderUid(accountBundleId)
                    .withAppMarker(resources.getString(2132017404))
                    .withLoggingEnabled(defaultValue != 0)
                    .withLogger(chatLogger)
                    .build()
            )
            return Chat.get()
        }

        @Provides
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson,
        ): Retrofit {
            // The Gson converter parses responses with the injected Gson's settings. Retrofit
            // rejects an HTTP base URL whose path does not end in '/'.
            return Retrofit.Builder()
                .baseUrl(baseUrl.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        }

        @Provides
        fun provideGarbetixRetrofitApi(
            retrofit: Retrofit,
        ): ClientInfoApi {
            return retrofit.create(ClientInfoApi::class.java)
        }

        @Provides
        fun provideClientLocalStorage(context: Context, gson: Gson): ClientInfoLocalStorage {
            return ClientInfoLocalStorageImpl(
                gson,
                context.clientInfoDataStore
            )
        }

        @Provides
        fun provideClientInfoRemoteStorage(
            remoteStorageFactory: ClientInfoRemoteStorageFactory,
            clientInfoApi: ClientInfoApi,
            rawResourceProvider: RawResourceProvider,
            clientInfoDtoToModelMapper: ClientInfoDtoToModelMapper,
        ): ClientInfoRemoteStorage {
            // isMock on the factory's baseUrl picks the source: true gives the mock storage fed
            // from raw resources, and false gives the API-backed one. Both storages get the same
            // DTO-to-model mapper.
            return if (remoteStorageFactory.baseUrl.isMock) {
                ClientInfoRemoteStorageMockImpl(
                    rawResourceProvider,
                    clientInfoDtoToModelMapper
                )
            } else {
                ClientInfoRemoteStorageImpl(
                    clientInfoApi,
                    clientInfoDtoToModelMapper
                )
            }
        }

        @Provides
        fun provideChatLogger(chatHttpLogEventToDisplayLogsHttpLogEventMapper: ChatHttpLogToDisplayLogsHttpLogMapper): ChatLogger {
            // Each call wraps the injected mapper in a new ChatLoggerImpl. This is the logger that
            // provideChat passes into the Chat configuration.
            return ChatLoggerImpl(chatHttpLogEventToDisplayLogsHttpLogEventMapper)
        }
    }
}
