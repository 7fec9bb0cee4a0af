/*
 * Builds a NetworkErrorReporterImpl from a MetricProvider read from the held provider; every get()
 * asks that provider again and returns a new reporter.
 */
package ru.zenrolio.more.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.cylevik.metric.api.MetricProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkErrorReporterImpl_Factory implements Factory<NetworkErrorReporterImpl> {
  public final Provider<MetricProvider> metricProvider;

  public NetworkErrorReporterImpl_Factory(Provider<MetricProvider> metricProvider) {
    this.metricProvider = metricProvider;
  }

  @Override
  public final NetworkErrorReporterImpl get() {
    // The reporter holds whatever MetricProvider the provider yields at this call.
    return new NetworkErrorReporterImpl(metricProvider.get());
  }
}
