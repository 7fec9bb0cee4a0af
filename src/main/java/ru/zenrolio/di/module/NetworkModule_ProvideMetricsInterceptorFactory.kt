/*
 * Wraps the injected MetricProvider in a new MetricsInterceptor. The OkHttp client factory
 * consumes that interceptor directly as one of its interceptors.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.data.remote.interceptor.MetricsInterceptor
import ru.cylevik.metric.api.MetricProvider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideMetricsInterceptorFactory(
  val module: NetworkModule,
  metricProviderProvider: dagger.internal.Provider<MetricProvider>
) : Factory<MetricsInterceptor> {
  val metricProviderProvider: Provider<MetricProvider> = metricProviderProvider

  /**
   * The metric provider is resolved on every call, so each interceptor receives whatever instance
   * the graph supplies at that moment.
   */
  override fun `get`(): MetricsInterceptor {
    return MetricsInterceptor(metricProviderProvider.get())
  }
}
