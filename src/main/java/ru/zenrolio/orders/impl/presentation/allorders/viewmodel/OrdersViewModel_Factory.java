/*
 * Supplies OrdersViewModel instances through Dagger's Factory interface. The constructor only
 * stores one provider per dependency and resolves none of them. get() then asks each provider for
 * its value and passes all seven to the OrdersViewModel constructor. Nothing is cached here, so
 * every get() builds a new view model. Whether its dependencies are shared between view models
 * depends only on how each provider is bound.
 */
package ru.zenrolio.orders.impl.presentation.allorders.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.orders.impl.domain.orders.OrdersInteractor;
import ru.zenrolio.resources.ResourcesProvider;

/** Builds OrdersViewModel from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  /**
   * Providers are kept instead of values so that no dependency is created before get() runs.
   */
  private final Provider<OrdersInteractor> interactorProvider;
  private final Provider<NavigationDelegate> navigationDelegateProvider;
  private final Provider<LocalizationProvider> localizationProviderProvider;
  private final Provider<ResourcesProvider> resourcesProviderProvider;
  private final Provider<DispatchersContainer> dispatchersProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<MetricsWrapperProvider> metricsWrapperProviderProvider;

  /**
   * The providers are stored as given; a null one is not checked here and only fails when get()
   * calls it.
   */
  public OrdersViewModel_Factory(Provider<OrdersInteractor> interactorProvider, Provider<NavigationDelegate> navigationDelegateProvider, Provider<LocalizationProvider> localizationProviderProvider, Provider<ResourcesProvider> resourcesProviderProvider, Provider<DispatchersContainer> dispatchersProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<MetricsWrapperProvider> metricsWrapperProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProviderProvider = localizationProviderProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.metricsWrapperProviderProvider = metricsWrapperProviderProvider;
  }

  @Override
  public OrdersViewModel get() {
    // Arguments follow the OrdersViewModel constructor order. All seven types differ, so a
    // reordering fails to compile instead of wiring the wrong object. If any provider throws, no
    // view model is built.
    return new OrdersViewModel(interactorProvider.get(), navigationDelegateProvider.get(), localizationProviderProvider.get(), resourcesProviderProvider.get(), dispatchersProvider.get(), priceFormatterProvider.get(), metricsWrapperProviderProvider.get());
  }
}
