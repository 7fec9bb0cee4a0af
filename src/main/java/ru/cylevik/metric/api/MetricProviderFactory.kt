package ru.cylevik.metric.api

import ru.cylevik.metric.core.MetricSettings

/**
 * Builds the metric provider: every event goes through one dispatcher to all reporters of the list.
 */
object MetricProviderFactory {
    @JvmStatic
    fun create(metricSettings: MetricSettings, reportersList: ReportersList): MetricProvider {
        val deps = MetricDepsImpl(metricSettings, reportersList)
        val reportersProvider = MetricProviders.ReportersProvider(deps)
        val dispatcherFactory = MetricReporterGroupFactory(MetricReportersHolderFactory(reportersProvider), reportersProvider)
        return MetricReporterFactory(dispatcherFactory, MetricProviders.SettingsProvider(deps)).get()
    }
}
