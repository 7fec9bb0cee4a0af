/*
 * Builds AutoUpdateMediator objects for Dagger from providers of its config and localization
 * dependencies, which the constructor stores and get() resolves on every call.
 */
package ru.zenrolio.domain.autoupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.localization.api.LocalizationProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoUpdateMediator_Factory implements Factory<AutoUpdateMediator> {
  public final Provider<ConfigProvider> configProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public AutoUpdateMediator_Factory(dagger.internal.Provider<ConfigProvider> configProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider) {
    this.configProvider = configProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public AutoUpdateMediator get() {
    // Arguments are passed in the mediator constructor's order, config first; each call creates a
    // new mediator, while whether the two dependencies are shared depends on the providers given.
    return new AutoUpdateMediator(configProvider.get(), localizationProvider.get());
  }
}
