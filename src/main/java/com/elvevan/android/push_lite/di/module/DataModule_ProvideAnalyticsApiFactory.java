/*
 * Returns an AnalyticsEventDataSource, not an AnalyticsApi, by passing an AnalyticsApi and a
 * NetworkConfiguration to DataModule.provideAnalyticsApi. Both inputs arrive through providers
 * that get() resolves on every call before delegating to the static helper, which can also be
 * called directly with ready values.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.AnalyticsApi;
import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSource;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAnalyticsApiFactory implements Factory<AnalyticsEventDataSource> {
  private final DataModule module;

  private final Provider<AnalyticsApi> apiProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public DataModule_ProvideAnalyticsApiFactory(DataModule module,
      Provider<AnalyticsApi> apiProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public AnalyticsEventDataSource get() {
    // Resolves the API provider before the network-configuration provider on every call; if either
    // provider throws, the module is never reached.
    return provideAnalyticsApi(module, apiProvider.get(), networkConfigurationProvider.get());
  }

  public static DataModule_ProvideAnalyticsApiFactory create(DataModule module,
      Provider<AnalyticsApi> apiProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new DataModule_ProvideAnalyticsApiFactory(module, apiProvider, networkConfigurationProvider);
  }

  public static AnalyticsEventDataSource provideAnalyticsApi(DataModule instance,
      AnalyticsApi api, NetworkConfiguration configuration) {
    // A null from the module becomes a NullPointerException, so the data source handed out is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsApi(api, configuration));
  }
}
