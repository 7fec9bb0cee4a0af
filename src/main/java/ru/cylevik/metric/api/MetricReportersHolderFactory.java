/*
 * Factory that wraps the reporters list from deps in a new MetricSender on every get() call.
 */
package ru.cylevik.metric.api;

import dagger.internal.Factory;

public final class MetricReportersHolderFactory implements Factory<MetricSender> {
    public final MetricProviders.ReportersProvider reportersProvider;

    public MetricReportersHolderFactory(MetricProviders.ReportersProvider reportersProvider) {
        this.reportersProvider = reportersProvider;
    }

    @Override // javax.inject.Provider
    public final MetricSender get() {
        // Reads the list afresh each time; a null list has already failed inside
        // ReportersProvider.
        ReportersList reportersList = (ReportersList) this.reportersProvider.get();
        return new MetricSender(reportersList);
    }
}
