/*
 * Supplies DeepLinkLocalizationKeyConverter objects, each built around the LocalizationProvider
 * obtained when get runs.
 */
package ru.zenrolio.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.api.LocalizationProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkLocalizationKeyConverter_Factory implements Factory<DeepLinkLocalizationKeyConverter> {
  public final Provider<LocalizationProvider> localizationProviderProvider;

  public DeepLinkLocalizationKeyConverter_Factory(
      dagger.internal.Provider<LocalizationProvider> localizationProviderProvider) {
    this.localizationProviderProvider = localizationProviderProvider;
  }

  @Override
  public DeepLinkLocalizationKeyConverter get() {
    // There are no static create or newInstance helpers here; callers build the factory with a
    // provider and call get.
    return new DeepLinkLocalizationKeyConverter(localizationProviderProvider.get());
  }
}
