/*
 * Adapters that expose a MetricDepsImpl's settings and reporters list as javax.inject providers
 * for the metric factories. Each get() reads from deps again on every call and rejects null
 * through Dagger's checkNotNull.
 */
package ru.cylevik.metric.api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.cylevik.metric.core.MetricSettings;

public final class MetricProviders {

    public Provider provider;

    /**
     * Wraps deps so MetricReporterFactory can request settings lazily.
     */
    public static final class SettingsProvider implements javax.inject.Provider<MetricSettings> {
        public final MetricDepsImpl deps;

        public SettingsProvider(MetricDepsImpl deps) {
            this.deps = deps;
        }

        @Override // javax.inject.Provider
        public final MetricSettings get() {
            MetricSettings metricSettings = this.deps.getSettings();
            // A null from deps throws NullPointerException here, so consumers never receive null
            // settings.
            Preconditions.checkNotNull(metricSettings);
            return metricSettings;
        }
    }

    /**
     * Used by both MetricReportersHolderFactory and MetricReporterGroupFactory.
     */
    public static final class ReportersProvider implements javax.inject.Provider<ReportersList> {
        public final MetricDepsImpl deps;

        public ReportersProvider(MetricDepsImpl deps) {
            this.deps = deps;
        }

        @Override // javax.inject.Provider
        public final ReportersList get() {
            ReportersList reportersList = this.deps.getReporters();
            // Throws NullPointerException when deps supplies no reporters list.
            Preconditions.checkNotNull(reportersList);
            return reportersList;
        }
    }
}
