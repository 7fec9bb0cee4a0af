/*
 * Creates a MetricsWrapperProviderImpl from a MetricProvider and a MetricParamsRepository,
 * resolving both held providers on every get() and returning a new instance. In
 * DaggerMetricsWrapperComponent it is wrapped in DoubleCheck, so there get() runs once and
 * receives the component's single repository.
 */
package ru.zenrolio.metrics.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.metrics.impl.MetricParamsRepository;
import ru.cylevik.metric.api.MetricProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsWrapperProviderImpl_Factory implements Factory<MetricsWrapperProviderImpl> {
  private final Provider<MetricProvider> metricProvider;

  private final Provider<MetricParamsRepository> metricParamsRepositoryProvider;

  public MetricsWrapperProviderImpl_Factory(dagger.internal.Provider<MetricProvider> metricProvider,
      dagger.internal.Provider<MetricParamsRepository> metricParamsRepositoryProvider) {
    this.metricProvider = metricProvider;
    this.metricParamsRepositoryProvider = metricParamsRepositoryProvider;
  }

  @Override
  public MetricsWrapperProviderImpl get() {
    // Argument order follows the constructor: metric provider first, repository second.
    return new MetricsWrapperProviderImpl(metricProvider.get(), metricParamsRepositoryProvider.get());
  }
}
