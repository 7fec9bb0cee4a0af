/*
 * Supplies QrErrorHandlerImpl instances through Dagger's Factory interface. Navigation,
 * localization, resources, price formatting and two metrics dependencies are kept as unresolved
 * providers. Its providers are of type dagger.internal.Provider rather than javax.inject.Provider.
 * get() resolves each provider and passes the values to the handler's constructor. Every call
 * builds a new handler.
 */
package ru.zenrolio.qr.internal.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.metric.api.MetricProvider;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrErrorHandlerImpl_Factory implements Factory<QrErrorHandlerImpl> {
  private final Provider<NavigationDelegate> navigationDelegateProvider;

  /**
   * Despite its name, this holds a provider of LocalizationProvider, not a LocalizationProvider;
   * the same applies to resourcesProvider and metricsWrapperProvider.
   */
  private final Provider<LocalizationProvider> localizationProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<MetricProvider> metricProvider;

  private final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public QrErrorHandlerImpl_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PriceFormatter> priceFormatterProvider, Provider<MetricProvider> metricProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.metricProvider = metricProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public QrErrorHandlerImpl get() {
    // The six lookups follow the constructor's parameter order on each call. With all types
    // distinct, a swapped argument would not compile. A failing provider stops construction.
    return new QrErrorHandlerImpl(navigationDelegateProvider.get(), localizationProvider.get(),
        resourcesProvider.get(), priceFormatterProvider.get(), metricProvider.get(),
        metricsWrapperProvider.get());
  }
}
