/*
 * Creates BindCardViewModel instances for Dagger from eleven typed javax.inject.Provider
 * dependencies, so no unchecked casts are involved. The constructor only stores the providers. get
 * reads one value from each and passes them to the view model, so nothing is resolved until a view
 * model is actually requested.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scoring.impl.domain.BindCardInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindCardViewModel_Factory implements Factory<BindCardViewModel> {
  /**
   * The provider fields are public as well as final, so other code can read them but never replace
   * them after construction.
   */
  public final Provider<BindCardInteractor> interactorProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<PartialLogger> loggerProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<PriceFormatter> priceFormatterProvider;

  public final Provider<PaymentsProvider> paymentsProvider;

  public final Provider<OrdersProvider> ordersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * get passes values positionally, so its argument order must match BindCardViewModel's
   * constructor; this constructor only stores the providers and checks none of them for null, so a
   * null one fails only on the first get.
   */
  public BindCardViewModel_Factory(Provider<BindCardInteractor> interactorProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<ConfigProvider> configProvider,
      Provider<PartialLogger> loggerProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<PaymentsProvider> paymentsProvider,
      Provider<OrdersProvider> ordersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.localizationProvider = localizationProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.paymentsProvider = paymentsProvider;
    this.ordersProvider = ordersProvider;
    this.resourcesProvider = resourcesProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public BindCardViewModel get() {
    // Each call builds a new view model and asks every provider again; whether the interactor, for
    // instance, is shared between two view models depends on how its provider was bound, not on
    // this class.
    return new BindCardViewModel(interactorProvider.get(), localizationProvider.get(), configProvider.get(), loggerProvider.get(), navigationDelegateProvider.get(), dispatchersProvider.get(), priceFormatterProvider.get(), paymentsProvider.get(), ordersProvider.get(), resourcesProvider.get(), metricsWrapperProvider.get());
  }
}
