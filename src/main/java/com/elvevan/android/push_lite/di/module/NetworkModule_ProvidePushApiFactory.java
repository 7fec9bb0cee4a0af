/*
 * Supplies a LitePushRemoteDataSource, the type returned by NetworkModule.providePushApi, built
 * from five dependencies resolved through providers. Fields are set once in the constructor. Each
 * get() resolves all five providers again, calls the module, and rejects a null data source with
 * NullPointerException. The class holds no other state.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource;
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidePushApiFactory implements Factory<LitePushRemoteDataSource> {
  // The module whose providePushApi builds the data source; it is reused for every get().
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  // Provides the API interface that goes in as the last argument, named api in the static method.
  private final Provider<PushLiteApi> pushLiteApiProvider;

  public NetworkModule_ProvidePushApiFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<PushLiteApi> pushLiteApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.configurationProvider = configurationProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.pushLiteApiProvider = pushLiteApiProvider;
  }

  @Override
  public LitePushRemoteDataSource get() {
    // Resolves the providers left to right: context, preference store, configuration, network
    // configuration, then the API. If any of them throws, the module method is never reached.
    return providePushApi(module, contextProvider.get(), preferenceStoreProvider.get(), configurationProvider.get(), networkConfigurationProvider.get(), pushLiteApiProvider.get());
  }

  // Does the same as the constructor. The five provider arguments each have a distinct type, so an
  // argument in the wrong slot does not compile instead of silently swapping roles.
  public static NetworkModule_ProvidePushApiFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<PushLiteApi> pushLiteApiProvider) {
    return new NetworkModule_ProvidePushApiFactory(module, contextProvider, preferenceStoreProvider, configurationProvider, networkConfigurationProvider, pushLiteApiProvider);
  }

  public static LitePushRemoteDataSource providePushApi(NetworkModule instance, Context context,
      PreferenceStore preferenceStore, Configuration configuration,
      NetworkConfiguration networkConfiguration, PushLiteApi api) {
    LitePushRemoteDataSource dataSource = instance.providePushApi(context, preferenceStore, configuration, networkConfiguration, api);
    Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
