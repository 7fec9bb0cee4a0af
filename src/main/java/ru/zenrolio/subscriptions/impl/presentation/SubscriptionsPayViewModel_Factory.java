/*
 * Builds a SubscriptionsPayViewModel for Dagger from six injected providers. Each get() pulls one
 * value from every provider and calls the view-model constructor, so every call yields a new view
 * model. In the component, the interactor provider is unscoped, so each view model also gets its
 * own interactor over the shared repository.
 */
package ru.zenrolio.subscriptions.impl.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsPayViewModel_Factory implements Factory<SubscriptionsPayViewModel> {
  public final Provider<SubscriptionsPayInteractor> interactorProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatchersContainer> dispatchersContainerProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * Parameters arrive in a different order from the view-model constructor's; the fields keep this
   * parameter order, and get() reorders them.
   */
  public SubscriptionsPayViewModel_Factory(
      dagger.internal.Provider<SubscriptionsPayInteractor> interactorProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersContainerProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.localizationProvider = localizationProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersContainerProvider = dispatchersContainerProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public SubscriptionsPayViewModel get() {
    // Each provider is read in field order before construction; with the component's wiring this
    // creates a new interactor, while the deps-backed providers query deps again.
    SubscriptionsPayInteractor interactor = interactorProvider.get();
    LocalizationProvider localization = localizationProvider.get();
    NavigationDelegate navigationDelegate = navigationDelegateProvider.get();
    ResourcesProvider resources = resourcesProvider.get();
    DispatchersContainer dispatchersContainer = dispatchersContainerProvider.get();
    MetricsWrapperProvider metricsWrapper = metricsWrapperProvider.get();
    // Constructor order is dispatchers, localization, metrics, navigation, resources, then
    // interactor; swapping two arguments of distinct types would not compile, so the types guard
    // this order.
    return new SubscriptionsPayViewModel(dispatchersContainer, localization, metricsWrapper, navigationDelegate, resources, interactor);
  }
}
