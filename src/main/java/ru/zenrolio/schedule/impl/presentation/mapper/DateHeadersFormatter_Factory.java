/*
 * Builds a DateHeadersFormatter from a ResourcesProvider, fetching that dependency at each get()
 * call rather than when the factory is constructed.
 */
package ru.zenrolio.schedule.impl.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DateHeadersFormatter_Factory implements Factory<DateHeadersFormatter> {
  public final Provider<ResourcesProvider> resourcesProvider;

  public DateHeadersFormatter_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  // Each call constructs a new formatter; whether the resources object is shared between
  // formatters depends on how the injected provider is bound.
  @Override
  public DateHeadersFormatter get() {
    return new DateHeadersFormatter(resourcesProvider.get());
  }
}
