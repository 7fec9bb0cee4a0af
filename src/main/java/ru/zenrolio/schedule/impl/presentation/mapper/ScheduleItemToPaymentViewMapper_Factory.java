/*
 * Builds a ScheduleItemToPaymentViewMapper from five dependencies: resources, localization, a
 * payment description formatter, a navigation delegate and a price formatter. The factory only
 * holds providers. Each get() asks every provider once and passes the results straight to the
 * mapper constructor in that order.
 */
package ru.zenrolio.schedule.impl.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class ScheduleItemToPaymentViewMapper_Factory implements Factory<ScheduleItemToPaymentViewMapper> {
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  /**
   * Typed as a general provider, but the constructor fills it with a
   * PaymentDescriptionFormatter_Factory, whose get() always constructs a new formatter.
   */
  public final Provider<PaymentDescriptionFormatter> paymentDescriptionFormatterProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<PriceFormatter> priceFormatterProvider;

  /**
   * The formatter argument is the concrete factory rather than an interface-typed provider, so
   * that dependency is always built fresh inside this factory.
   */
  public ScheduleItemToPaymentViewMapper_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<LocalizationProvider> localizationProvider,
      PaymentDescriptionFormatter_Factory paymentDescriptionFormatterProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.paymentDescriptionFormatterProvider = paymentDescriptionFormatterProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  /**
   * Example: two calls produce two mappers holding two distinct PaymentDescriptionFormatter
   * objects, while the other four arguments are whatever their providers return.
   */
  @Override
  public ScheduleItemToPaymentViewMapper get() {
    return new ScheduleItemToPaymentViewMapper(resourcesProvider.get(), localizationProvider.get(), paymentDescriptionFormatterProvider.get(), navigationDelegateProvider.get(), priceFormatterProvider.get());
  }
}
