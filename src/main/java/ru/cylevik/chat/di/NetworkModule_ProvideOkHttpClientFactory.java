/*
 * Builds the OkHttpClient for chat traffic from two interceptor factories and NetworkModule's
 * timing constants. get() first resolves both interceptors. It then sets the ping interval and the
 * connect, read and write timeouts in milliseconds, turns on retry after connection failure, adds
 * the client-token interceptor and builds. Each call creates a fresh client, so any caching must
 * come from whatever holds this factory.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import ru.cylevik.chat.data.remote.interceptor.ChatInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    public final NetworkModule module;

    public final NetworkModule_ProvideClientTokenInterceptorFactory clientTokenInterceptorProvider;

    public final NetworkModule_ProvideChatLoggerInterceptorFactory chatLoggerInterceptorProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
            NetworkModule_ProvideClientTokenInterceptorFactory clientTokenInterceptorProvider,
            NetworkModule_ProvideChatLoggerInterceptorFactory chatLoggerInterceptorProvider) {
        this.module = module;
        this.clientTokenInterceptorProvider = clientTokenInterceptorProvider;
        this.chatLoggerInterceptorProvider = chatLoggerInterceptorProvider;
    }

    @Override
    public final OkHttpClient get() {
        // The cast fails with ClassCastException unless the provider returns a ChatInterceptor,
        // which is the type addInterceptor is given below.
        ChatInterceptor clientTokenInterceptor = (ChatInterceptor) clientTokenInterceptorProvider.get();
        // The logger interceptor is resolved but not added to the client.
        chatLoggerInterceptorProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long pingInterval = NetworkModule.PING_INTERVAL_MS;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // OkHttp sends pings at this interval on web socket and HTTP/2 connections, and fails a
        // connection whose pong does not arrive in time.
        builder.pingInterval(pingInterval, unit);
        builder.connectTimeout(NetworkModule.CONNECT_TIMEOUT_MS, unit);
        long readWriteTimeout = NetworkModule.READ_WRITE_TIMEOUT_MS;
        // One shared value sets both the read and the write timeout, so changing
        // READ_WRITE_TIMEOUT_MS moves both.
        builder.readTimeout(readWriteTimeout, unit);
        builder.writeTimeout(readWriteTimeout, unit);
        builder.retryOnConnectionFailure(true);
        // Added with addInterceptor, so it runs once per call as an application interceptor, ahead
        // of OkHttp's own retry and redirect handling.
        builder.addInterceptor(clientTokenInterceptor);
        OkHttpClient client = builder.build();
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
