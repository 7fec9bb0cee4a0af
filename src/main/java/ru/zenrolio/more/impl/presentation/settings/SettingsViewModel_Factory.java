/*
 * Supplies SettingsViewModel instances to Dagger from six providers captured by the constructor.
 * On every get() the providers are queried in constructor order and their results are passed
 * directly to the SettingsViewModel constructor, so each call yields a new view model. The factory
 * keeps no state beyond the provider references, which are final and set only once.
 */
package ru.zenrolio.more.impl.presentation.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.more.impl.domain.MoreInteractor;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * Builds a SettingsViewModel; each get() makes a new view model with its own interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  /**
   * This is the same MoreInteractor type that MoreViewModel_Factory takes. Whether the two screens
   * get one shared instance is decided by the provider passed in, not here.
   */
  public final Provider<MoreInteractor> moreInteractorProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public SettingsViewModel_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<MoreInteractor> moreInteractorProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.moreInteractorProvider = moreInteractorProvider;
    this.localizationProvider = localizationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments follow the SettingsViewModel constructor order, with metrics before resources. A
    // provider that throws aborts construction, and the remaining providers are not asked.
    return new SettingsViewModel(navigationDelegateProvider.get(), moreInteractorProvider.get(), localizationProvider.get(), dispatchersProvider.get(), metricsWrapperProvider.get(), resourcesProvider.get());
  }
}
