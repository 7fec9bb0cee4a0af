/*
 * Builds a PaymentDescriptionFormatter from localization and resources dependencies, both held as
 * providers and resolved only inside get().
 */
package ru.zenrolio.schedule.impl.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PaymentDescriptionFormatter_Factory implements Factory<PaymentDescriptionFormatter> {
  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  // Stores both providers as given, in the same order that get() later passes their values to the
  // formatter constructor.
  public PaymentDescriptionFormatter_Factory(Provider<LocalizationProvider> localizationProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  // Returns a new formatter on every call. ScheduleItemToPaymentViewMapper_Factory takes this
  // factory as its formatter provider, so each mapper it builds gets its own formatter.
  @Override
  public PaymentDescriptionFormatter get() {
    return new PaymentDescriptionFormatter(localizationProvider.get(), resourcesProvider.get());
  }
}
