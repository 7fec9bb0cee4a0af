/*
 * Builds ScanViewModel from navigation, metrics, resources and dispatcher providers that the
 * constructor stores unchanged. Each get() resolves all four and constructs a new view model, so
 * any sharing of these dependencies between view models is decided by the providers passed in.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  /**
   * Unlike the other view-model factories here, this constructor takes plain javax.inject
   * providers, so any Provider implementation is accepted.
   */
  public ScanViewModel_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatchersContainer> dispatchersProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ScanViewModel get() {
    // Argument order is navigation, metrics, resources, dispatchers, matching the view model
    // constructor.
    return new ScanViewModel(navigationDelegateProvider.get(), metricsWrapperProvider.get(), resourcesProvider.get(), dispatchersProvider.get());
  }
}
