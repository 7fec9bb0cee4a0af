/*
 * Assembles the Retrofit instance for text-to-speech calls. It takes a client from the
 * voice-assistant OkHttp factory, then sets a base URL, a lenient Gson converter and an RxJava 2
 * call adapter before building. Every get() creates both a new client and a new Retrofit.
 */
package ru.cylevik.chat.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideVoiceAssistantRetrofitBuilderFactory implements Factory<Retrofit> {
    public final NetworkModule module;

    public final NetworkModule_ProvideVoiceAssistantOkHtppClientFactory voiceAssistantOkHttpClientProvider;

    public NetworkModule_ProvideVoiceAssistantRetrofitBuilderFactory(NetworkModule module,
            NetworkModule_ProvideVoiceAssistantOkHtppClientFactory voiceAssistantOkHttpClientProvider) {
        this.module = module;
        this.voiceAssistantOkHttpClientProvider = voiceAssistantOkHttpClientProvider;
    }

    @Override
    public final Retrofit get() {
        OkHttpClient client = voiceAssistantOkHttpClientProvider.get();
        // Lenient mode lets Gson read JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The app.tts.url system property overrides the built-in default. Retrofit rejects a base
        // URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("app.tts.url", "https://tts.api.cloud.yandex.net/speech/"));
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // Lets service interfaces return RxJava 2 types such as Single or Observable instead of
        // Call.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        builder.client(client);
        return builder.build();
    }
}
