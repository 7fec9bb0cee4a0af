/*
 * Builds a ScoringFormsNavigationSelectorImpl from navigation, resources, localization and metrics
 * dependencies. The factory stores four providers and defers every lookup to get(), which
 * constructs a fresh selector each time it is called.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class ScoringFormsNavigationSelectorImpl_Factory implements Factory<ScoringFormsNavigationSelectorImpl> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<MetricsWrapperProvider> metricsProvider;

  /**
   * Unlike the error handler factory in this package, this constructor takes javax.inject
   * providers directly, so any Provider implementation can be passed in.
   */
  public ScoringFormsNavigationSelectorImpl_Factory(
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<MetricsWrapperProvider> metricsProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.metricsProvider = metricsProvider;
  }

  /**
   * Dependencies are resolved left to right in the order the constructor declares them. A provider
   * that throws stops construction before the selector exists.
   */
  @Override
  public ScoringFormsNavigationSelectorImpl get() {
    return new ScoringFormsNavigationSelectorImpl(navigationDelegateProvider.get(), resourcesProvider.get(), localizationProvider.get(), metricsProvider.get());
  }
}
