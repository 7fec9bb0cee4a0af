/*
 * Creates ScanResultViewModel instances from a localization provider and a navigation delegate
 * provider stored at construction. get() resolves both and builds a new view model on each call,
 * with no caching in the factory.
 */
package ru.zenrolio.scan.impl.presentation.view;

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
public final class ScanResultViewModel_Factory implements Factory<ScanResultViewModel> {
  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public ScanResultViewModel_Factory(dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider) {
    this.localizationProvider = localizationProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  @Override
  public ScanResultViewModel get() {
    // Localization is passed before navigation to match the view model's constructor parameters.
    return new ScanResultViewModel(localizationProvider.get(), navigationDelegateProvider.get());
  }
}
