/*
 * Builds a MetricProvider on each get() call. It reads MetricSettings and ReportersList from
 * untyped providers, casts them to their concrete types and hands both to
 * MetricProviderFactory.create. If either provider is bound to a different type, the cast throws
 * ClassCastException here.
 */
package ru.zenrolio.di.module.metric

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.cylevik.metric.api.MetricProvider
import ru.cylevik.metric.api.MetricProviderFactory
import ru.cylevik.metric.api.ReportersList
import ru.cylevik.metric.core.MetricSettings

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MetricModule_ProvideMetricProviderFactory(
  private val module: MetricModule,
  private val metricSettingsProvider: Provider<*>,
  private val reportersListProvider: Provider<*>
) : Factory<MetricProvider> {
  override fun get(): MetricProvider {
    val metricSettings = metricSettingsProvider.get() as MetricSettings
    val reportersList = reportersListProvider.get() as ReportersList
    module.javaClass
    val source = MetricProviderFactory.create(metricSettings, reportersList)
    // Throws if create returns null, because the binding is declared non-null.
    Preconditions.checkNotNullFromProvides(source)
    return source
  }
}
