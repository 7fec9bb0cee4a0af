/*
 * Supplies PushDeviceInfo by resolving a Context, a PreferenceStore and a Configuration from
 * providers and passing them to NetworkModule.provideDeviceInfo. The constructor and create only
 * store references, so no dependency is touched until get() is called. Each get() resolves all
 * three again, and the result is checked for null before it is returned.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;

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
public final class NetworkModule_ProvideDeviceInfoFactory implements Factory<PushDeviceInfo> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Configuration> configurationProvider;

  public NetworkModule_ProvideDeviceInfoFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PushDeviceInfo get() {
    // Resolves the context, then the preference store, then the configuration, following Java's
    // left-to-right argument evaluation. If an earlier provider fails, the later ones are never
    // resolved.
    return provideDeviceInfo(module, contextProvider.get(), preferenceStoreProvider.get(), configurationProvider.get());
  }

  public static NetworkModule_ProvideDeviceInfoFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Configuration> configurationProvider) {
    return new NetworkModule_ProvideDeviceInfoFactory(module, contextProvider, preferenceStoreProvider, configurationProvider);
  }

  public static PushDeviceInfo provideDeviceInfo(NetworkModule instance, Context context,
      PreferenceStore preferenceStore, Configuration configuration) {
    PushDeviceInfo deviceInfo = instance.provideDeviceInfo(context, preferenceStore, configuration);
    // A null device info from the module raises NullPointerException here instead of reaching the
    // object that asked for it.
    Preconditions.checkNotNullFromProvides(deviceInfo);
    return deviceInfo;
  }
}
