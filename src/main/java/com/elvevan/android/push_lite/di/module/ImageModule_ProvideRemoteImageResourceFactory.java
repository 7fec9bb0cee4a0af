/*
 * Builds the RemoteImageSource from a Context, an OkHttpClient, a Configuration and an
 * EventManager by calling ImageModule.provideRemoteImageResource. The OkHttpClient is the same
 * type that ImageModule_ProvideOkHttpClientFactory produces. Holding each dependency as a Provider
 * defers its lookup until get() runs. The static helper performs the null check, so the instance
 * path and direct static callers get the same guarantee.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.image.RemoteImageSource;
import com.elvevan.android.push_lite.repo.config.Configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageModule_ProvideRemoteImageResourceFactory implements Factory<RemoteImageSource> {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<EventManager> eventManagerProvider;

  public ImageModule_ProvideRemoteImageResourceFactory(ImageModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Configuration> configurationProvider,
      Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configurationProvider = configurationProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public RemoteImageSource get() {
    // Dependencies are resolved in parameter order: Context, client, Configuration, EventManager.
    // A failure in any provider skips the remaining providers and the module call.
    return provideRemoteImageResource(module, contextProvider.get(), okHttpClientProvider.get(), configurationProvider.get(), eventManagerProvider.get());
  }

  public static ImageModule_ProvideRemoteImageResourceFactory create(ImageModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Configuration> configurationProvider,
      Provider<EventManager> eventManagerProvider) {
    return new ImageModule_ProvideRemoteImageResourceFactory(module, contextProvider, okHttpClientProvider, configurationProvider, eventManagerProvider);
  }

  public static RemoteImageSource provideRemoteImageResource(ImageModule instance, Context context,
      OkHttpClient client, Configuration configuration, EventManager eventManager) {
    // A null from the module method raises a NullPointerException here; a non-null source is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteImageResource(context, client, configuration, eventManager));
  }
}
