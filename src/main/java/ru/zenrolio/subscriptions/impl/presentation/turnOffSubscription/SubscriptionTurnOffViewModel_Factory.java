/*
 * Builds SubscriptionTurnOffViewModel instances for the dependency graph. The constructor stores
 * six providers, and get() draws one value from each and hands them to the view model constructor.
 * No instance is kept between calls, so every get() yields a new view model. The provider fields
 * are public and final, and are fixed once the factory exists.
 */
package ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription;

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
public final class SubscriptionTurnOffViewModel_Factory implements Factory<SubscriptionTurnOffViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<SubscriptionsPayInteractor> subscriptionsPayInteractorProvider;

  public final Provider<DispatchersContainer> dispatchersContainerProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * Keeps each provider exactly as passed, without a null check, so a null provider only fails
   * later, when get() calls it.
   */
  public SubscriptionTurnOffViewModel_Factory(
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<SubscriptionsPayInteractor> subscriptionsPayInteractorProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersContainerProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.subscriptionsPayInteractorProvider = subscriptionsPayInteractorProvider;
    this.dispatchersContainerProvider = dispatchersContainerProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public final SubscriptionTurnOffViewModel get() {
    // Dependencies are fetched in field order, from navigation to metrics. An exception from any
    // provider stops the build before the remaining providers are called.
    NavigationDelegate navigationDelegate = navigationDelegateProvider.get();
    ResourcesProvider resources = resourcesProvider.get();
    LocalizationProvider localization = localizationProvider.get();
    SubscriptionsPayInteractor subscriptionsPayInteractor = subscriptionsPayInteractorProvider.get();
    DispatchersContainer dispatchersContainer = dispatchersContainerProvider.get();
    MetricsWrapperProvider metricsWrapper = metricsWrapperProvider.get();
    // The argument order here (dispatchers, localization, metrics, navigation, resources,
    // interactor) differs from the fetch order above. Any new dependency has to be placed to match
    // the view model's constructor signature.
    return new SubscriptionTurnOffViewModel(dispatchersContainer, localization, metricsWrapper, navigationDelegate, resources, subscriptionsPayInteractor);
  }
}
