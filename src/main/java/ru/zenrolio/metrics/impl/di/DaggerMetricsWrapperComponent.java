package ru.zenrolio.metrics.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zenrolio.di.AppComponent;
import ru.zenrolio.metrics.api.MetricsWrapperDeps;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.cylevik.metric.api.MetricProvider;

/**
 * The rawtypes and unchecked suppression covers the untyped Provider fields declared below.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMetricsWrapperComponent {
  public static final class Factory implements MetricsWrapperComponent.Factory {
  }

  // Every Provider field here is public and unassigned, so each must be set before
  // getMetricsWrapperProvider runs or the call throws NullPointerException.
  public static final class MetricsWrapperComponentImpl implements MetricsWrapperComponent {
    public Provider<MetricProvider> getMetricProviderProvider;

    public Provider<Context> getContextProvider;

    public Provider metricParamsLocalStorageProvider;

    public Provider bindMetricParamsRepositoryProvider;

    public Provider<MetricsWrapperProvider> bindMetricsWrapperProvider;

    @Override
    public final MetricsWrapperProvider getMetricsWrapperProvider() {
      return bindMetricsWrapperProvider.get();
    }

    public static final class GetMetricProviderProvider implements Provider<MetricProvider> {
      public final MetricsWrapperDeps metricsWrapperDeps;

      /**
       * This compiles only because AppComponent is a MetricsWrapperDeps, and only that view is
       * kept.
       */
      public GetMetricProviderProvider(AppComponent metricsWrapperDeps) {
        this.metricsWrapperDeps = metricsWrapperDeps;
      }

      @Override
      public final MetricProvider get() {
        // The deps are asked again on every get(); nothing is cached in this adapter.
        MetricProvider provider = metricsWrapperDeps.getMetricProvider();
        Preconditions.c(provider);
        return provider;
      }
    }

    public static final class GetContextProvider implements Provider<Context> {
      public final MetricsWrapperDeps metricsWrapperDeps;

      public GetContextProvider(AppComponent metricsWrapperDeps) {
        this.metricsWrapperDeps = metricsWrapperDeps;
      }

      @Override
      public final Context get() {
        Context provider = metricsWrapperDeps.getContext();
        Preconditions.c(provider);
        return provider;
      }
    }
  }
}
