/*
 * Creates ManualSumInputViewModel instances for Dagger. The constructor stores one provider per
 * dependency. Each get call asks every provider for its value and passes the values, in a fixed
 * order, to a new view model, so no instance is shared between calls.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.qr.api.QrErrorHandler;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * The empty scope and qualifier metadata mark this binding as unscoped and its inputs as
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualSumInputViewModel_Factory implements Factory<ManualSumInputViewModel> {
  private final Provider<NavigationDelegate> navigationDelegateProvider;

  private final Provider<QrErrorHandler> qrErrorHandlerProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<LocalizationProvider> localizationProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DispatchersContainer> dispatchersProvider;

  // Raw Provider parameters are assigned to typed fields, an unchecked conversion covered by the
  // SuppressWarnings annotation; the types are checked only when get uses the values.
  public ManualSumInputViewModel_Factory(Provider navigationDelegateProvider,
      Provider qrErrorHandlerProvider, Provider configProvider, Provider localizationProvider,
      Provider resourcesProvider, Provider dispatchersProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.qrErrorHandlerProvider = qrErrorHandlerProvider;
    this.configProvider = configProvider;
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ManualSumInputViewModel get() {
    // Arguments are positional, so their order, navigation delegate first and dispatchers last,
    // must match the ManualSumInputViewModel constructor.
    return new ManualSumInputViewModel(navigationDelegateProvider.get(), qrErrorHandlerProvider.get(),
        configProvider.get(), localizationProvider.get(), resourcesProvider.get(),
        dispatchersProvider.get());
  }
}
