/*
 * Dagger-style factory that builds a MetricProviderImpl from a MetricSink and MetricSettings. It
 * pulls both from their providers on each get(), so every call yields a new instance.
 */
package ru.cylevik.metric.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cylevik.metric.core.MetricSettings;

public final class MetricReporterFactory implements Factory<MetricProviderImpl> {
    /**
     * Held as a raw provider, so its value's type is only checked by the cast in get().
     */
    public final Provider sinkProvider;
    public final MetricProviders.SettingsProvider settingsProvider;

    public MetricReporterFactory(dagger.internal.Provider sinkProvider, MetricProviders.SettingsProvider settingsProvider) {
        this.sinkProvider = sinkProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override // javax.inject.Provider
    public final MetricProviderImpl get() {
        // A provider yielding anything other than a MetricSink fails here with ClassCastException.
        MetricSink metricSink = (MetricSink) this.sinkProvider.get();
        MetricSettings metricSettings = (MetricSettings) this.settingsProvider.get();
        return new MetricProviderImpl(metricSink, metricSettings);
    }
}
