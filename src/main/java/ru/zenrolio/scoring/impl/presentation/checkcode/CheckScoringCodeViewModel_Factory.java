/*
 * Builds CheckScoringCodeViewModel instances for Dagger from six providers. The constructor only
 * stores the providers. Each get() asks every provider for its value and passes the six results to
 * a new view model. Nothing is cached here, so every call returns a fresh instance.
 */
package ru.zenrolio.scoring.impl.presentation.checkcode;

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
import ru.zenrolio.scoring.impl.domain.CheckScoringCodeInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckScoringCodeViewModel_Factory implements Factory<CheckScoringCodeViewModel> {
  public final Provider<CheckScoringCodeInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Keeps the providers without calling them, so creating the factory resolves no dependency.
   */
  public CheckScoringCodeViewModel_Factory(Provider<CheckScoringCodeInteractor> interactorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.localizationProvider = localizationProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CheckScoringCodeViewModel get() {
    // Java evaluates these get() calls left to right, interactor first and resources last, so a
    // provider that throws stops construction before the later ones run. Whether view models share
    // dependencies depends on those providers, not on this factory.
    return new CheckScoringCodeViewModel(interactorProvider.get(), navigationDelegateProvider.get(), dispatchersProvider.get(), localizationProvider.get(), metricsWrapperProvider.get(), resourcesProvider.get());
  }
}
