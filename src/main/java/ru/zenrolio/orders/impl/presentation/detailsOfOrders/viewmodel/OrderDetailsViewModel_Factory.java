/*
 * Supplies OrderDetailsViewModel instances through Dagger's Factory interface. The constructor
 * keeps six providers without resolving them. get() asks each one for a value and hands the
 * results to the OrderDetailsViewModel constructor. No instance is held between calls, so each
 * get() yields a fresh view model. Its dependencies are shared or new according to how the
 * individual providers are bound.
 */
package ru.zenrolio.orders.impl.presentation.detailsOfOrders.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.orders.impl.domain.orders.OrdersInteractor;
import ru.zenrolio.resources.ResourcesProvider;

/** Builds OrderDetailsViewModel from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  private final Provider<OrdersInteractor> interactorProvider;
  private final Provider<NavigationDelegate> navigationDelegateProvider;
  private final Provider<ResourcesProvider> resourceProviderProvider;
  private final Provider<DispatchersContainer> dispatchersProvider;
  private final Provider<LocalizationProvider> localizationProviderProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;

  /**
   * Stores the providers only; no dependency is looked up until get() is called.
   */
  public OrderDetailsViewModel_Factory(Provider<OrdersInteractor> interactorProvider, Provider<NavigationDelegate> navigationDelegateProvider, Provider<ResourcesProvider> resourceProviderProvider, Provider<DispatchersContainer> dispatchersProvider, Provider<LocalizationProvider> localizationProviderProvider, Provider<PriceFormatter> priceFormatterProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.localizationProviderProvider = localizationProviderProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    // The six lookups run on every call, in the order the target constructor declares. That order
    // differs from OrdersViewModel_Factory because each factory follows its own constructor. With
    // every type distinct, a wrong order would not compile. A throwing provider stops
    // construction.
    return new OrderDetailsViewModel(interactorProvider.get(), navigationDelegateProvider.get(), resourceProviderProvider.get(), dispatchersProvider.get(), localizationProviderProvider.get(), priceFormatterProvider.get());
  }
}
