package ru.zenrolio.metrics.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.metrics.impl.MetricParamsRepository;
import ru.cylevik.metric.api.MetricProvider;

/**
 * Creates MetricsWrapperProviderImpl from a metric provider and a parameters repository. Both are
 * held as providers and resolved only inside get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsWrapperProviderImpl_Factory implements Factory<MetricsWrapperProviderImpl> {
  public final Provider<MetricProvider> metricProvider;

  public final Provider<MetricParamsRepository> metricParamsRepositoryProvider;

  public MetricsWrapperProviderImpl_Factory(dagger.internal.Provider<MetricProvider> metricProvider,
      dagger.internal.Provider<MetricParamsRepository> metricParamsRepositoryProvider) {
    this.metricProvider = metricProvider;
    this.metricParamsRepositoryProvider = metricParamsRepositoryProvider;
  }

  @Override
  public final MetricsWrapperProviderImpl get() {
    // A fresh instance per call. The metric provider is fetched before the repository, matching
    // the constructor order.
    return new MetricsWrapperProviderImpl(metricProvider.get(), metricParamsRepositoryProvider.get());
  }
}
