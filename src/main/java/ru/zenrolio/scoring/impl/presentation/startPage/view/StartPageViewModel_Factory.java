/*
 * Supplies StartPageViewModel instances to Dagger from seven providers. Construction only records
 * the providers. Each get() resolves all seven in order (interactor, config, dispatchers,
 * navigation, resources, localization, metrics) and passes them to a new view model.
 */
package ru.zenrolio.scoring.impl.presentation.startPage.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scoring.impl.domain.ScoringStartPageInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartPageViewModel_Factory implements Factory<StartPageViewModel> {
  public final Provider<ScoringStartPageInteractor> interactorProvider;

  /**
   * A Provider of ConfigProvider: calling get() on it yields the ConfigProvider the view model
   * receives, not another javax Provider.
   */
  public final Provider<ConfigProvider> configProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * Each argument goes to the field of the same name and nothing is checked, so a null provider
   * fails only later, when get() dereferences it.
   */
  public StartPageViewModel_Factory(Provider<ScoringStartPageInteractor> interactorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.configProvider = configProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public StartPageViewModel get() {
    // Each call builds a new view model, so any sharing of the interactor or config between
    // screens comes from the providers' own scoping.
    return new StartPageViewModel(interactorProvider.get(), configProvider.get(), dispatchersProvider.get(), navigationDelegateProvider.get(), resourcesProvider.get(), localizationProvider.get(), metricsWrapperProvider.get());
  }
}
