/*
 * Builds the HTTP stack: one shared OkHttpClient with three interceptors and fixed timeouts, and
 * two Retrofit instances on the configured server URL, told apart by qualifiers. The chat and
 * voice assistant API interfaces are both created from the production Retrofit. A plain request
 * aimed at the socket URL is also provided. The two interceptor bindings built here take the same
 * ChatSpLocalStorage type. Both Retrofit builds take the same unqualified OkHttpClient, so any
 * change to client settings reaches every call made through either API.
 */
package ru.cylevik.chat.di

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.cylevik.chat.configuration.Configuration
import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage
import ru.cylevik.chat.data.remote.interceptor.ChatInterceptor
import ru.cylevik.chat.data.remote.interceptor.ChatLoggerInterceptor
import ru.cylevik.chat.data.remote.interceptor.IamTokenInterceptor
import ru.cylevik.chat.domain.ChatApi
import ru.cylevik.chat.domain.VoiceAssistantApi

@Module
class NetworkModule(@JvmField val configuration: Configuration) {
    companion object {
        /** The chat client's timings in milliseconds (socket ping, connect, read and write). */
        const val PING_INTERVAL_MS: Long = 30_000L
        const val CONNECT_TIMEOUT_MS: Long = 20_000L
        const val READ_WRITE_TIMEOUT_MS: Long = 60_000L

        /**
         * These are the values the client is built with: 20, 60 and 10 seconds become 20000, 60000
         * and 10000 ms for connect, read and write.
         */
        private val connectTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(20)
        private val readTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(60)
        private val writeTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(10)
    }

    @TestRetrofit
    @Provides
    fun provideTestChatRetrofitBuilder(
        okHttpClient: OkHttpClient,
        configuration: Configuration
    ): Retrofit {
        // Lenient Gson accepts JSON that is not strictly well-formed instead of failing the
        // response conversion.
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder()
            .baseUrl(configuration.serverUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @ProductionRetrofit
    fun provideChatRetrofitApi(@ProductionRetrofit chatRetrofit: Retrofit): ChatApi {
        return chatRetrofit.create(ChatApi::class.java)
    }

    @Provides
    @VoiceAssistant
    fun provideVoiceAssistantRetrofitApi(@ProductionRetrofit retrofit: Retrofit): VoiceAssistantApi {
        return retrofit.create(VoiceAssistantApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        chatLoggerInterceptor: ChatLoggerInterceptor,
        clientTokenInterceptor: ChatInterceptor,
        iamTokenInterceptor: IamTokenInterceptor,
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the logger is reached last
        // and sees the request as the two earlier interceptors passed it on.
        return OkHttpClient.Builder()
            .addInterceptor(clientTokenInterceptor)
            .addInterceptor(iamTokenInterceptor)
            .addInterceptor(chatLoggerInterceptor)
            .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }

    @Singleton
    @Provides
    fun provideClientTokenInterceptor(storage: ChatSpLocalStorage): ChatInterceptor {
        return ChatInterceptor(storage)
    }

    @Singleton
    @Provides
    fun provideIamTokenIntereceptor(storage: ChatSpLocalStorage): IamTokenInterceptor {
        return IamTokenInterceptor(storage)
    }

    @Singleton
    @Provides
    fun provideChatLoggerInterceptor(): ChatLoggerInterceptor {
        // The logger gets its own pretty-printing Gson, separate from the lenient instances used
        // for response conversion.
        return ChatLoggerInterceptor(GsonBuilder().setPrettyPrinting().create())
    }

    @ProductionRetrofit
    @Provides
    @Singleton
    fun provideMutipartFormRetrofitBuilder(
        okHttpClient: OkHttpClient,
    ): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        return Retrofit
            .Builder()
            .baseUrl(configuration.serverUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @TestSocket
    @Singleton
    @Provides
    fun provideTestRequest(
        configuration: Configuration
    ): Request {
        // OkHttp's url(String) rejects a malformed socketUrl with an IllegalArgumentException, so
        // a bad configuration fails when this request is first provided.
        return Request
            .Builder()
            .url(configuration.socketUrl)
            .build()
    }
}
