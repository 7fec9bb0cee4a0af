/*
 * Builds a SplashViewModel on demand from six dependency providers held by the factory. The
 * constructor only stores the providers, and nothing is resolved until get() asks each provider
 * once per call and passes the results to the view model's constructor in a fixed order.
 */
package ru.zenrolio;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Held unresolved so that each get() call reads the provider afresh rather than reusing a value
   * taken at construction.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LocalizationProvider> localizationProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DispatchersContainer> dispatchersProvider;

  private final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public SplashViewModel_Factory(dagger.internal.Provider<DataStore<Preferences>> dataStoreProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<ConfigProvider> configProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.localizationProvider = localizationProvider;
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call yields a new view model, and whether the six dependencies are shared between view
    // models depends only on what the providers return. The argument order must follow the
    // SplashViewModel constructor.
    return new SplashViewModel(dataStoreProvider.get(), localizationProvider.get(), configProvider.get(),
        resourcesProvider.get(), dispatchersProvider.get(), metricsWrapperProvider.get());
  }
}
