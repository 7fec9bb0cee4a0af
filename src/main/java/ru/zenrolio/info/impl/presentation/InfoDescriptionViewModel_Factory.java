/*
 * Creates a new InfoDescriptionViewModel on every get, passing the navigation delegate fetched at
 * that moment.
 */
package ru.zenrolio.info.impl.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.navigation.core.NavigationDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfoDescriptionViewModel_Factory implements Factory<InfoDescriptionViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public InfoDescriptionViewModel_Factory(
      Provider<NavigationDelegate> navigationDelegateProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  @Override
  public final InfoDescriptionViewModel get() {
    // In the info component, this get re-reads the delegate from deps and throws
    // NullPointerException if it is null.
    return new InfoDescriptionViewModel(navigationDelegateProvider.get());
  }
}
