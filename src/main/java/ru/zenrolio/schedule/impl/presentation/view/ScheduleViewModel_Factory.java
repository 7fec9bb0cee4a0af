/*
 * Creates ScheduleViewModel instances for Dagger. The constructor stores one
 * dagger.internal.Provider per dependency, and get pulls a value from each and passes them all to
 * the view model constructor. The constructor parameters are raw Provider types assigned to typed
 * fields, which is why unchecked and rawtypes warnings are suppressed. A provider of the wrong
 * type therefore fails only when get reads it, with a ClassCastException.
 */
package ru.zenrolio.schedule.impl.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.qr.api.QrErrorHandler;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.schedule.impl.domain.ScheduleInteractor;
import ru.zenrolio.schedule.impl.presentation.mapper.DateHeadersFormatter;
import ru.zenrolio.schedule.impl.presentation.mapper.ScheduleItemToPaymentViewMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  // The eleven fields keep the constructor's parameter order, which is also the argument order get
  // must use for ScheduleViewModel; adding a dependency means changing all three places together.
  private final Provider<ScheduleInteractor> interactorProvider;

  private final Provider<QrErrorHandler> qrErrorHandlerProvider;

  private final Provider<NavigationDelegate> navigationDelegateProvider;

  private final Provider<LocalizationProvider> localizationProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ScheduleItemToPaymentViewMapper> paymentRowMapperProvider;

  private final Provider<DateHeadersFormatter> dateHeadersFormatterProvider;

  private final Provider<DispatchersContainer> dispatchersProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  // Arguments are stored without null checks, so a null provider surfaces as a
  // NullPointerException on the first get, not here.
  public ScheduleViewModel_Factory(Provider interactorProvider, Provider qrErrorHandlerProvider,
      Provider navigationDelegateProvider, Provider localizationProvider,
      Provider resourcesProvider, Provider paymentRowMapperProvider,
      Provider dateHeadersFormatterProvider, Provider dispatchersProvider,
      Provider priceFormatterProvider, Provider configProvider, Provider metricsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.qrErrorHandlerProvider = qrErrorHandlerProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
    this.paymentRowMapperProvider = paymentRowMapperProvider;
    this.dateHeadersFormatterProvider = dateHeadersFormatterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.configProvider = configProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Every call asks each provider afresh and returns a new view model; whether the dependencies
    // themselves are shared depends on how each provider was bound.
    return new ScheduleViewModel(interactorProvider.get(), qrErrorHandlerProvider.get(),
        navigationDelegateProvider.get(), localizationProvider.get(), resourcesProvider.get(),
        paymentRowMapperProvider.get(), dateHeadersFormatterProvider.get(), dispatchersProvider.get(),
        priceFormatterProvider.get(), configProvider.get(), metricsWrapperProvider.get());
  }
}
