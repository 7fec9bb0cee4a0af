/*
 * Builds a ScoringFormsErrorHandlerImpl from a navigation delegate, localization, a partial logger
 * and a navigation selector. Each dependency is held as a provider and resolved only when get()
 * runs, so building the factory creates none of them.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.navigation.core.NavigationDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class ScoringFormsErrorHandlerImpl_Factory implements Factory<ScoringFormsErrorHandlerImpl> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<PartialLogger> loggerProvider;

  public final Provider<ScoringFormsNavigationSelector> selectorProvider;

  /**
   * Accepts only dagger.internal providers and keeps them in javax.inject.Provider fields
   * unchanged.
   */
  public ScoringFormsErrorHandlerImpl_Factory(
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider, dagger.internal.Provider<PartialLogger> loggerProvider,
      dagger.internal.Provider<ScoringFormsNavigationSelector> selectorProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.loggerProvider = loggerProvider;
    this.selectorProvider = selectorProvider;
  }

  /**
   * Each call asks all four providers once, in constructor order, and returns a new handler.
   * Whether the logger or selector is shared across handlers depends on their bindings.
   */
  @Override
  public ScoringFormsErrorHandlerImpl get() {
    return new ScoringFormsErrorHandlerImpl(navigationDelegateProvider.get(), localizationProvider.get(), loggerProvider.get(), selectorProvider.get());
  }
}
