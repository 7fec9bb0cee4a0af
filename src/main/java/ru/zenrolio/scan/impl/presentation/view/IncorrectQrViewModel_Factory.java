/*
 * Produces an IncorrectQrViewModel from a localization provider and a navigation delegate
 * provider, both captured at construction. Each get() resolves the two providers and builds a new
 * view model, so this factory keeps no instance of its own between calls.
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
public final class IncorrectQrViewModel_Factory implements Factory<IncorrectQrViewModel> {
  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public IncorrectQrViewModel_Factory(dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider) {
    this.localizationProvider = localizationProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  @Override
  public IncorrectQrViewModel get() {
    // Arguments go in constructor order: localization first, then navigation.
    return new IncorrectQrViewModel(localizationProvider.get(), navigationDelegateProvider.get());
  }
}
