/*
 * Creates MerchantDetailsViewModel instances for Dagger by holding one Provider per constructor
 * argument and asking each provider for a value on every get() call. The constructor receives the
 * six providers once. After that, get() pulls the interactor, navigation delegate, localization,
 * resources, dispatchers and metrics in that fixed order and passes them to the view model
 * constructor. The factory caches nothing, so whether two view models share a dependency depends
 * only on what each provider returns.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.merchant.impl.domain.MerchantInteractor;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

/** Builds MerchantDetailsViewModel from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantDetailsViewModel_Factory implements Factory<MerchantDetailsViewModel> {
  /**
   * These are held, not resolved: only get() queries them, so no dependency is fetched before a
   * view model is actually built.
   */
  private final Provider<MerchantInteractor> interactorProvider;
  private final Provider<NavigationDelegate> navigationDelegateProvider;
  private final Provider<LocalizationProvider> localizationProviderProvider;
  private final Provider<ResourcesProvider> resourcesProviderProvider;
  private final Provider<DispatchersContainer> dispatchersProvider;
  private final Provider<MetricsWrapperProvider> metricsWrapperProviderProvider;

  public MerchantDetailsViewModel_Factory(Provider<MerchantInteractor> interactorProvider, Provider<NavigationDelegate> navigationDelegateProvider, Provider<LocalizationProvider> localizationProviderProvider, Provider<ResourcesProvider> resourcesProviderProvider, Provider<DispatchersContainer> dispatchersProvider, Provider<MetricsWrapperProvider> metricsWrapperProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProviderProvider = localizationProviderProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.metricsWrapperProviderProvider = metricsWrapperProviderProvider;
  }

  @Override
  public MerchantDetailsViewModel get() {
    // Each call builds a new view model. Provider calls run left to right, so if one throws, the
    // later providers are not asked and no view model is created.
    return new MerchantDetailsViewModel(interactorProvider.get(), navigationDelegateProvider.get(), localizationProviderProvider.get(), resourcesProviderProvider.get(), dispatchersProvider.get(), metricsWrapperProviderProvider.get());
  }
}
