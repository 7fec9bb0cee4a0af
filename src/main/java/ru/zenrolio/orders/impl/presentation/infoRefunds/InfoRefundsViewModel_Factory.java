/*
 * Dagger factory that builds an InfoRefundsViewModel from a NavigationDelegate and a
 * LocalizationProvider, resolving both from their stored providers only when get() is called and
 * creating a new view model each time.
 */
package ru.zenrolio.orders.impl.presentation.infoRefunds;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoRefundsViewModel_Factory implements Factory<InfoRefundsViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public InfoRefundsViewModel_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<LocalizationProvider> localizationProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public InfoRefundsViewModel get() {
    // The navigation delegate is resolved first, before the localization provider, even though it
    // is passed as the second constructor argument; keep this order if either provider has side
    // effects.
    NavigationDelegate navigationDelegate = navigationDelegateProvider.get();
    return new InfoRefundsViewModel(localizationProvider.get(), navigationDelegate);
  }
}
