/*
 * Assembles a DeveloperViewModel for Dagger from eleven dependencies: the host interactor, the
 * auth, payments, orders, merchant, localization and notification providers, plus navigation,
 * resources, price formatting and dispatchers. Each get() calls every stored provider exactly once
 * and passes the results positionally into a new view model. No instance is kept between calls, so
 * reuse of any dependency comes only from how its own provider is scoped.
 */
package ru.zenrolio.presentation.developer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.domain.HostInteractor;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.merchant.api.MerchantProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperViewModel_Factory implements Factory<DeveloperViewModel> {
  // Like every field below, this is final and set once in the constructor, so the factory's wiring
  // is fixed for its lifetime.
  public final Provider<HostInteractor> interactorProvider;

  public final Provider<AuthProvider> authProvider;

  public final Provider<PaymentsProvider> paymentsProvider;

  public final Provider<OrdersProvider> ordersProvider;

  public final Provider<MerchantProvider> merchantProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PriceFormatter> formatterProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<NotificationProvider> notificationProvider;

  // Each dagger.internal.Provider argument is stored in a javax.inject.Provider field, and the
  // factory only ever calls get() on them.
  public DeveloperViewModel_Factory(dagger.internal.Provider<HostInteractor> interactorProvider,
      dagger.internal.Provider<AuthProvider> authProvider,
      dagger.internal.Provider<PaymentsProvider> paymentsProvider,
      dagger.internal.Provider<OrdersProvider> ordersProvider,
      dagger.internal.Provider<MerchantProvider> merchantProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<PriceFormatter> formatterProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersProvider,
      dagger.internal.Provider<NotificationProvider> notificationProvider) {
    this.interactorProvider = interactorProvider;
    this.authProvider = authProvider;
    this.paymentsProvider = paymentsProvider;
    this.ordersProvider = ordersProvider;
    this.merchantProvider = merchantProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.formatterProvider = formatterProvider;
    this.localizationProvider = localizationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public DeveloperViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // parameter order. If one throws, creation stops before the later providers are asked.
    return new DeveloperViewModel(interactorProvider.get(), authProvider.get(), paymentsProvider.get(), ordersProvider.get(), merchantProvider.get(), navigationDelegateProvider.get(), resourcesProvider.get(), formatterProvider.get(), localizationProvider.get(), dispatchersProvider.get(), notificationProvider.get());
  }
}
