/*
 * Assembles ScanLoadingViewModel from seven dependencies: the scan loading interactor plus
 * navigation, QR error handling, dispatchers, localization, resources and metrics. The constructor
 * only stores the providers, and get() later resolves all seven and hands them to the view model
 * in one constructor call. The interactor comes from a ScanLoadingInteractor_Factory, so each view
 * model built here receives its own new interactor.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.qr.api.QrErrorHandler;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor;
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanLoadingViewModel_Factory implements Factory<ScanLoadingViewModel> {
  /**
   * Held under the general Provider type although the constructor accepts only
   * ScanLoadingInteractor_Factory; get() uses it like any other provider.
   */
  public final Provider<ScanLoadingInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<QrErrorHandler> qrErrorHandlerProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public ScanLoadingViewModel_Factory(ScanLoadingInteractor_Factory interactorProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<QrErrorHandler> qrErrorHandlerProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.qrErrorHandlerProvider = qrErrorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public ScanLoadingViewModel get() {
    // Each call resolves every provider anew and returns a distinct view model; argument order
    // follows the view model constructor: interactor, navigation, QR error handler, dispatchers,
    // localization, resources, metrics.
    return new ScanLoadingViewModel(interactorProvider.get(), navigationDelegateProvider.get(), qrErrorHandlerProvider.get(), dispatchersProvider.get(), localizationProvider.get(), resourcesProvider.get(), metricsWrapperProvider.get());
  }
}
