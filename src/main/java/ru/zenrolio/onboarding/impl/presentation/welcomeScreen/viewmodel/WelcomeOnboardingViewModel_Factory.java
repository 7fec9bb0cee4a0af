/*
 * Dagger factory that constructs a WelcomeOnboardingViewModel from five providers and resolves
 * each of them on every get call. Unlike the pages factory, it takes no repository or config and
 * receives its providers as javax.inject.Provider.
 */
package ru.zenrolio.onboarding.impl.presentation.welcomeScreen.viewmodel;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeOnboardingViewModel_Factory implements Factory<WelcomeOnboardingViewModel> {
  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<DispatchersContainer> dispatchersContainerProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The component passes its providers in exactly this order: localization, navigation,
   * dispatchers, metrics, resources.
   */
  public WelcomeOnboardingViewModel_Factory(Provider<LocalizationProvider> localizationProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<DispatchersContainer> dispatchersContainerProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.localizationProvider = localizationProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.dispatchersContainerProvider = dispatchersContainerProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WelcomeOnboardingViewModel get() {
    // No caching here: each get builds a new view model. The dependencies it receives are whatever
    // the providers return at that moment, which for values from OnboardingDeps means a fresh
    // read.
    return new WelcomeOnboardingViewModel(localizationProvider.get(), navigationDelegateProvider.get(), dispatchersContainerProvider.get(), metricsWrapperProvider.get(), resourcesProvider.get());
  }
}
