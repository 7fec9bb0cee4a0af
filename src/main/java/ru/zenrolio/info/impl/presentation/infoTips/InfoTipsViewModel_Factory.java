/*
 * Builds InfoTipsViewModel instances for Dagger from two providers, a navigation delegate and a
 * localization provider. Each get() resolves both providers afresh and constructs a new view
 * model, so this factory keeps no instance between calls.
 */
package ru.zenrolio.info.impl.presentation.infoTips;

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
public final class InfoTipsViewModel_Factory implements Factory<InfoTipsViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<LocalizationProvider> localizationProviderProvider;

  public InfoTipsViewModel_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<LocalizationProvider> localizationProviderProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProviderProvider = localizationProviderProvider;
  }

  @Override
  public final InfoTipsViewModel get() {
    NavigationDelegate navigationDelegate = navigationDelegateProvider.get();
    LocalizationProvider localizationProvider = localizationProviderProvider.get();
    // The constructor takes the localization provider first and the navigation delegate second,
    // the reverse of the field order; the two types differ, so swapping them would not compile.
    return new InfoTipsViewModel(localizationProvider, navigationDelegate);
  }
}
