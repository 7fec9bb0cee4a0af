package ru.cylevik.metric.api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.cylevik.metric.core.MetricSettings;

/**
 * Providers that hand values held by the metric dependencies to the Dagger graph.
 */
public final class MetricProviders {

    public Provider provider;

    public static final class SettingsProvider implements javax.inject.Provider<MetricSettings> {
        public final MetricProviderFactory$create$metricDeps$1 deps;

        public SettingsProvider(MetricProviderFactory$create$metricDeps$1 deps) {
            this.deps = deps;
        }

        @Override // javax.inject.Provider
        public final MetricSettings get() {
            MetricSettings metricSettings = this.deps.metricSettings;
            Preconditions.c(metricSettings);
            return metricSettings;
        }
    }

    public static final class ReportersProvider implements javax.inject.Provider<ReportersList> {
        public final MetricProviderFactory$create$metricDeps$1 deps;

        public ReportersProvider(MetricProviderFactory$create$metricDeps$1 deps) {
            this.deps = deps;
        }

        @Override // javax.inject.Provider
        public final ReportersList get() {
            ReportersList reportersList = this.deps.reportersList;
            Preconditions.c(reportersList);
            return reportersList;
        }
    }
}
