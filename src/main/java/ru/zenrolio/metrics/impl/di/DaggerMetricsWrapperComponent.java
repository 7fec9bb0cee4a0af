/*
 * Builds the metrics wrapper object graph from one MetricsWrapperDeps. factory().create(deps)
 * rejects null deps and constructs the component, whose constructor wires providers in dependency
 * order: the Context and MetricProvider come from deps, local storage is built from the Context,
 * the repository from storage, and the wrapper provider from the MetricProvider plus the
 * repository. The last three are wrapped in DoubleCheck, so each is built once per component on
 * first request and reused afterwards. getMetricsWrapperProvider is the only exposed entry point
 * and triggers that chain.
 */
package ru.zenrolio.metrics.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zenrolio.metrics.impl.MetricParamsRepositoryImpl_Factory;
import ru.zenrolio.metrics.impl.domain.MetricsWrapperProviderImpl_Factory;
import ru.zenrolio.metrics.api.MetricsWrapperDeps;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.cylevik.metric.api.MetricProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMetricsWrapperComponent {
  public static MetricsWrapperComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements MetricsWrapperComponent.Factory {
    @Override
    public MetricsWrapperComponent create(MetricsWrapperDeps withDeps) {
      // Failing here with NullPointerException keeps a null deps object from being captured by the
      // adapters and surfacing only later on first get().
      Preconditions.checkNotNull(withDeps);
      return new MetricsWrapperComponentImpl(withDeps);
    }
  }

  public static final class MetricsWrapperComponentImpl implements MetricsWrapperComponent {
    public Provider<MetricProvider> getMetricProviderProvider;

    public Provider<Context> getContextProvider;

    public Provider metricParamsLocalStorageProvider;

    public Provider bindMetricParamsRepositoryProvider;

    public Provider<MetricsWrapperProvider> bindMetricsWrapperProvider;

    public MetricsWrapperComponentImpl(MetricsWrapperDeps withDeps) {
      this.getMetricProviderProvider = new GetMetricProviderProvider(withDeps);
      this.getContextProvider = new GetContextProvider(withDeps);
      // Assignment order matters: each provider is built from fields set on the previous lines, so
      // moving a line up would hand a still-null field to the next factory.
      this.metricParamsLocalStorageProvider = DoubleCheck.provider(
          MetricsModule_Companion_ProvideMetricParamsLocalStorageFactory.create(getContextProvider));
      this.bindMetricParamsRepositoryProvider = DoubleCheck.provider(
          new MetricParamsRepositoryImpl_Factory(metricParamsLocalStorageProvider));
      // The raw cast is needed because bindMetricParamsRepositoryProvider is raw-typed;
      // DoubleCheck then keeps a single wrapper provider per component.
      this.bindMetricsWrapperProvider = DoubleCheck.provider(
          (Provider) new MetricsWrapperProviderImpl_Factory(getMetricProviderProvider, bindMetricParamsRepositoryProvider));
    }

    @Override
    public final MetricsWrapperProvider getMetricsWrapperProvider() {
      // The first call builds storage, repository and wrapper in turn; later calls on the same
      // component return that same wrapper.
      return bindMetricsWrapperProvider.get();
    }

    /**
     * Adapts MetricsWrapperDeps.getMetricProvider to a Provider, asking deps again on each get()
     * instead of caching the result.
     */
    public static final class GetMetricProviderProvider implements Provider<MetricProvider> {
      public final MetricsWrapperDeps metricsWrapperDeps;

      public GetMetricProviderProvider(MetricsWrapperDeps metricsWrapperDeps) {
        this.metricsWrapperDeps = metricsWrapperDeps;
      }

      @Override
      public final MetricProvider get() {
        MetricProvider provider = metricsWrapperDeps.getMetricProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetContextProvider implements Provider<Context> {
      public final MetricsWrapperDeps metricsWrapperDeps;

      public GetContextProvider(MetricsWrapperDeps metricsWrapperDeps) {
        this.metricsWrapperDeps = metricsWrapperDeps;
      }

      @Override
      public final Context get() {
        // A null Context from deps throws NullPointerException at the next line, so storage
        // creation never receives null.
        Context provider = metricsWrapperDeps.getContext();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }
  }
}
