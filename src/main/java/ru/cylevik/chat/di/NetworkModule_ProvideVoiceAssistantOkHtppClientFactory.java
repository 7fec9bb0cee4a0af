/*
 * Builds the OkHttpClient for voice-assistant requests. It uses the same ping interval, timeouts
 * and retry setting as the chat client, but the IAM token interceptor is its only added
 * interceptor. Each get() resolves the interceptor and builds a new client, so two calls yield two
 * separate clients with separate connection pools.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import ru.cylevik.chat.data.remote.interceptor.IamTokenInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideVoiceAssistantOkHtppClientFactory implements Factory<OkHttpClient> {
    public final NetworkModule module;

    public final NetworkModule_ProvideIamTokenIntereceptorFactory iamTokenInterceptorProvider;

    public NetworkModule_ProvideVoiceAssistantOkHtppClientFactory(NetworkModule module,
            NetworkModule_ProvideIamTokenIntereceptorFactory iamTokenInterceptorProvider) {
        this.module = module;
        this.iamTokenInterceptorProvider = iamTokenInterceptorProvider;
    }

    @Override
    public final OkHttpClient get() {
        // The cast fails with ClassCastException unless the provider returns an
        // IamTokenInterceptor.
        IamTokenInterceptor iamTokenInterceptor = (IamTokenInterceptor) iamTokenInterceptorProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long pingInterval = NetworkModule.PING_INTERVAL_MS;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.pingInterval(pingInterval, unit);
        builder.connectTimeout(NetworkModule.CONNECT_TIMEOUT_MS, unit);
        long readWriteTimeout = NetworkModule.READ_WRITE_TIMEOUT_MS;
        builder.readTimeout(readWriteTimeout, unit);
        builder.writeTimeout(readWriteTimeout, unit);
        // With retry on, OkHttp may repeat a request after a connection failure without telling
        // the caller, so requests sent through this client should tolerate being sent twice.
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(iamTokenInterceptor);
        OkHttpClient client = builder.build();
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
