/*
 * Declares the QR feature's Dagger component: a Factory type and QrComponentImpl, which holds
 * providers for navigation, localization, resources, price formatting, metrics and a QR error
 * handler. Six nested Get* adapters each wrap an AppComponent, seen only through its QrDeps type.
 * Each turns one getter into a provider that rechecks the value for null on every call.
 * getQrErrorHandler casts whatever the raw error-handler provider yields.
 */
package ru.zenrolio.qr.internal.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zenrolio.di.AppComponent;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.qr.api.QrDeps;
import ru.zenrolio.qr.api.QrErrorHandler;
import ru.zenrolio.resources.ResourcesProvider;
import ru.cylevik.metric.api.MetricProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerQrComponent {
  // Implements QrComponent.Factory with no members of its own.
  public static final class Factory implements QrComponent.Factory {
  }

  public static final class QrComponentImpl implements QrComponent {
    public Provider<NavigationDelegate> navigationDelegateProvider;

    public Provider<LocalizationProvider> localizationProvider;

    public Provider<ResourcesProvider> resourcesProvider;

    public Provider<PriceFormatter> priceFormatterProvider;

    public Provider<MetricProvider> metricProvider;

    public Provider<MetricsWrapperProvider> metricsWrapperProvider;

    /**
     * This is a raw Provider, so its result is cast to QrErrorHandler in getQrErrorHandler; a
     * value of any other type would raise ClassCastException there.
     */
    public Provider qrErrorHandlerProvider;

    /**
     * Returns whatever qrErrorHandlerProvider yields at call time. Nothing is cached here, so repeat
     * calls share an instance only if that provider does.
     */
    @Override
    public QrErrorHandler getQrErrorHandler() {
      return (QrErrorHandler) qrErrorHandlerProvider.get();
    }

    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      /**
       * Typed as QrDeps although the constructor takes an AppComponent. The assignment means
       * AppComponent is a QrDeps, and only QrDeps getters are reachable through this field.
       */
      public final QrDeps appComponent;

      public GetNavigationDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NavigationDelegate get() {
        // Called on every get(), and the delegate is not cached, so whatever AppComponent returns
        // at that moment is passed on.
        NavigationDelegate navigationDelegate = appComponent.getNavigationDelegate();
        // The same Preconditions.checkNotNull step is used in every sibling Get* provider below.
        Preconditions.checkNotNull(navigationDelegate);
        return navigationDelegate;
      }
    }

    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final QrDeps appComponent;

      public GetLocalizationProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider localizationProvider = appComponent.getLocalizationProvider();
        Preconditions.checkNotNull(localizationProvider);
        return localizationProvider;
      }
    }

    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final QrDeps appComponent;

      public GetResourcesProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourcesProvider get() {
        ResourcesProvider resourcesProvider = appComponent.getResourcesProvider();
        Preconditions.checkNotNull(resourcesProvider);
        return resourcesProvider;
      }
    }

    /**
     * Exposes the PriceFormatter from AppComponent; like the other adapters, it holds only the
     * component reference and no formatter state.
     */
    public static final class GetPriceFormatterProvider implements Provider<PriceFormatter> {
      public final QrDeps appComponent;

      public GetPriceFormatterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PriceFormatter get() {
        PriceFormatter priceFormatter = appComponent.getPriceFormatter();
        Preconditions.checkNotNull(priceFormatter);
        return priceFormatter;
      }
    }

    /**
     * A null from AppComponent becomes a NullPointerException at get() time, not when the adapter
     * is constructed.
     */
    public static final class GetMetricProviderProvider implements Provider<MetricProvider> {
      public final QrDeps appComponent;

      public GetMetricProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MetricProvider get() {
        MetricProvider metricProvider = appComponent.getMetricProvider();
        Preconditions.checkNotNull(metricProvider);
        return metricProvider;
      }
    }

    /**
     * Fetched separately from MetricProvider; the two adapters share no state, so each get() makes
     * one independent AppComponent call.
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final QrDeps appComponent;

      public GetMetricsWrapperProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MetricsWrapperProvider get() {
        MetricsWrapperProvider metricsWrapperProvider = appComponent.getMetricsWrapperProvider();
        Preconditions.checkNotNull(metricsWrapperProvider);
        return metricsWrapperProvider;
      }
    }
  }
}
