/*
 * Dagger factory that constructs an OnboardingViewModel from six providers and resolves all of
 * them anew on each get call. It keeps no instance of its own, so every get yields a new view
 * model. Objects are shared only where the supplied provider memoizes, as the component does for
 * the repository.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.onboarding.impl.domain.OnbordingRepository;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  public final Provider<ConfigProvider> configProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<OnbordingRepository> repositoryProvider;

  public final Provider<DispatchersContainer> dispatchersContainerProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * Accepts dagger.internal.Provider but stores the values as javax.inject.Provider, which the
   * dagger type must extend for these assignments to compile; the component passes its providers
   * in this parameter order.
   */
  public OnboardingViewModel_Factory(dagger.internal.Provider<ConfigProvider> configProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<OnbordingRepository> repositoryProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersContainerProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.configProvider = configProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersContainerProvider = dispatchersContainerProvider;
    this.resourcesProvider = resourcesProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Arguments follow the OnboardingViewModel constructor order; each get reads all six
    // providers, so a provider that throws aborts construction.
    return new OnboardingViewModel(configProvider.get(), navigationDelegateProvider.get(), repositoryProvider.get(), dispatchersContainerProvider.get(), resourcesProvider.get(), metricsWrapperProvider.get());
  }
}
