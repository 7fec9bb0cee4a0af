/*
 * Builds a MetricDispatcher from a MetricSender and the reporters list. The sender comes from
 * MetricReportersHolderFactory, which reads the list through its own provider call, so two get()
 * calls reach deps.
 */
package ru.cylevik.metric.api;

import dagger.internal.Factory;

public final class MetricReporterGroupFactory implements Factory<MetricDispatcher> {
    public final MetricReportersHolderFactory holderFactory;
    public final MetricProviders.ReportersProvider reportersProvider;

    public MetricReporterGroupFactory(MetricReportersHolderFactory holderFactory, MetricProviders.ReportersProvider reportersProvider) {
        this.holderFactory = holderFactory;
        this.reportersProvider = reportersProvider;
    }

    @Override // javax.inject.Provider
    public final MetricDispatcher get() {
        // Creates a new MetricSender on every call rather than sharing one.
        MetricSender metricSender = (MetricSender) this.holderFactory.get();
        ReportersList reportersList = (ReportersList) this.reportersProvider.get();
        return new MetricDispatcher(metricSender, reportersList);
    }
}
