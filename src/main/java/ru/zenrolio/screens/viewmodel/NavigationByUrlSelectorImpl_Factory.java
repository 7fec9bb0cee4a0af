/*
 * Dagger factory for NavigationByUrlSelectorImpl, combining a navigation delegate, a localization
 * provider, resources and a partial logger. The four providers are kept from construction and
 * resolved only inside get(), which creates a new selector on each call.
 */
package ru.zenrolio.screens.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationByUrlSelectorImpl_Factory implements Factory<NavigationByUrlSelectorImpl> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  /**
   * This field is a provider of LocalizationProvider, named without a doubled suffix, the same
   * pattern as resourcesProvider below.
   */
  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PartialLogger> partialLoggerProvider;

  public NavigationByUrlSelectorImpl_Factory(
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<PartialLogger> partialLoggerProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
    this.partialLoggerProvider = partialLoggerProvider;
  }

  @Override
  public NavigationByUrlSelectorImpl get() {
    // Resolution order follows the constructor parameters: navigation delegate, localization,
    // resources, then logger.
    return new NavigationByUrlSelectorImpl(navigationDelegateProvider.get(), localizationProvider.get(), resourcesProvider.get(), partialLoggerProvider.get());
  }
}
