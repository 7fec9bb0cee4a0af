/*
 * Dagger factory that creates a new BiometryConfirmationViewModel on each get(), whose only
 * dependency is a localization provider.
 */
package ru.zenrolio.auth.impl.presentation.bio.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.api.LocalizationProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometryConfirmationViewModel_Factory implements Factory<BiometryConfirmationViewModel> {
  public final Provider<LocalizationProvider> localizationProvider;

  public BiometryConfirmationViewModel_Factory(dagger.internal.Provider<LocalizationProvider> localizationProvider) {
    this.localizationProvider = localizationProvider;
  }

  @Override
  public final BiometryConfirmationViewModel get() {
    // The localization provider is fetched from its Dagger provider on each call; no view model
    // instance is cached in this factory.
    return new BiometryConfirmationViewModel(localizationProvider.get());
  }
}
