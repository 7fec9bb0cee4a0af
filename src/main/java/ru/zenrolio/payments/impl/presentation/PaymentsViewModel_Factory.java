/*
 * Supplies PaymentsViewModel instances through Dagger's Factory interface. It gathers eight
 * dependencies, including a config provider and a metrics wrapper provider, as unresolved
 * providers. get() asks each provider for a value and passes all of them to the view model
 * constructor. The factory holds no view model, so every get() returns a newly built one. Any
 * sharing of dependencies comes only from the providers' own bindings.
 */
package ru.zenrolio.payments.impl.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.payments.impl.domain.PaymentsInteractor;
import ru.zenrolio.resources.ResourcesProvider;

/** Builds PaymentsViewModel from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  /**
   * The field order mirrors the constructor below, which in turn mirrors PaymentsViewModel's
   * parameter order.
   */
  private final Provider<PaymentsInteractor> interactorProvider;
  private final Provider<LocalizationProvider> localizationProviderProvider;
  private final Provider<ResourcesProvider> resourcesProviderProvider;
  private final Provider<NavigationDelegate> navigationDelegateProvider;
  private final Provider<DispatchersContainer> dispatchersProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<ConfigProvider> configProviderProvider;
  private final Provider<MetricsWrapperProvider> metricsWrapperProviderProvider;

  /**
   * Only stores references; no provider is called here, so construction cannot fail on a
   * dependency.
   */
  public PaymentsViewModel_Factory(Provider<PaymentsInteractor> interactorProvider, Provider<LocalizationProvider> localizationProviderProvider, Provider<ResourcesProvider> resourcesProviderProvider, Provider<NavigationDelegate> navigationDelegateProvider, Provider<DispatchersContainer> dispatchersProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<ConfigProvider> configProviderProvider, Provider<MetricsWrapperProvider> metricsWrapperProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.localizationProviderProvider = localizationProviderProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.configProviderProvider = configProviderProvider;
    this.metricsWrapperProviderProvider = metricsWrapperProviderProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Eight lookups run in the target constructor order on every call. Because each type appears
    // once, a misordered argument does not compile. If any provider throws, the exception leaves
    // get() and no view model is created.
    return new PaymentsViewModel(interactorProvider.get(), localizationProviderProvider.get(), resourcesProviderProvider.get(), navigationDelegateProvider.get(), dispatchersProvider.get(), priceFormatterProvider.get(), configProviderProvider.get(), metricsWrapperProviderProvider.get());
  }
}
