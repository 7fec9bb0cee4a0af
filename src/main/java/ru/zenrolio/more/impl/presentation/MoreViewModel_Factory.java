/*
 * Dagger factory that builds a MoreViewModel from seven providers supplied once at construction.
 * Each get() call asks every provider for a value in constructor order: navigation, interactor,
 * resources, localization, app info, dispatchers and config. The values go straight to the
 * constructor. Nothing is cached in the factory, so sharing between view models depends on what
 * each provider returns.
 */
package ru.zenrolio.more.impl.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.info.core.AppInfo;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.more.impl.domain.MoreInteractor;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * Builds a MoreViewModel; each get() makes a new view model with its own interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<MoreInteractor> moreInteractorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  /**
   * The wildcard accepts a provider of any AppInfo subtype. Its get() then yields that subtype,
   * which the MoreViewModel constructor takes as an AppInfo.
   */
  public final Provider<? extends AppInfo> appInfoProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<ConfigProvider> configProvider;

  public MoreViewModel_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<MoreInteractor> moreInteractorProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<LocalizationProvider> localizationProvider, Provider<? extends AppInfo> appInfoProvider,
      Provider<DispatchersContainer> dispatchersProvider, Provider<ConfigProvider> configProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.moreInteractorProvider = moreInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.appInfoProvider = appInfoProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MoreViewModel get() {
    // Nothing is fetched before this call. If one provider throws, the providers after it are not
    // queried and no view model is built.
    return new MoreViewModel(navigationDelegateProvider.get(), moreInteractorProvider.get(), resourcesProvider.get(), localizationProvider.get(), appInfoProvider.get(), dispatchersProvider.get(), configProvider.get());
  }
}
