/*
 * Supplies MerchantModelToCardRowMapper instances to Dagger by taking a LocalizationProvider and a
 * NavigationDelegate from its two held providers and passing them to the mapper's constructor.
 * Each get() asks both providers again and builds a new mapper, so whether those dependencies are
 * shared depends only on how the providers passed in are scoped.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.mapper;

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
public final class MerchantModelToCardRowMapper_Factory implements Factory<MerchantModelToCardRowMapper> {
  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public MerchantModelToCardRowMapper_Factory(Provider<LocalizationProvider> localizationProvider,
      Provider<NavigationDelegate> navigationDelegateProvider) {
    this.localizationProvider = localizationProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  @Override
  public final MerchantModelToCardRowMapper get() {
    // Both dependencies are resolved at call time, not when the factory is built, and the order
    // must match the mapper constructor: localization first, then navigation.
    return new MerchantModelToCardRowMapper(localizationProvider.get(), navigationDelegateProvider.get());
  }
}
