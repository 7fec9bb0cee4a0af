/*
 * Creates a PromoViewModel for Dagger from navigation, localization, config and dispatcher
 * providers. In the promo component these are the Get* adapters over PromoDeps, so every get()
 * reads each dependency from PromoDeps again and returns a brand-new view model. No state is kept
 * besides the four providers.
 */
package ru.zenrolio.promo.impl.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public PromoViewModel_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<ConfigProvider> configProvider,
      Provider<DispatchersContainer> dispatchersProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.configProvider = configProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PromoViewModel get() {
    // Providers are queried left to right, so a NullPointerException from any adapter stops
    // construction before the remaining ones are read.
    return new PromoViewModel(navigationDelegateProvider.get(), localizationProvider.get(), configProvider.get(), dispatchersProvider.get());
  }
}
