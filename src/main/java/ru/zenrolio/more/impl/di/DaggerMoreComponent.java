/*
 * Holds the dependency graph for the More feature screens, MoreFragment and SettingsFragment. Each
 * nested Get...Provider class adapts one MoreDeps getter to a Dagger Provider, calling MoreDeps
 * again on every get() and throwing NullPointerException when it returns null, so an absent
 * outside dependency fails on first use. Fragment injection sets only the viewModelFactory field,
 * and both fragments take it from the same viewModelFactoryProvider field; the MoreViewModel and
 * SettingsViewModel factories are held alongside as fields.
 */
package ru.zenrolio.more.impl.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.info.core.AppInfo;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.more.api.MoreDeps;
import ru.zenrolio.more.impl.presentation.MoreFragment;
import ru.zenrolio.more.impl.presentation.MoreViewModel_Factory;
import ru.zenrolio.more.impl.presentation.settings.SettingsFragment;
import ru.zenrolio.more.impl.presentation.settings.SettingsViewModel_Factory;
import ru.zenrolio.navigation.AppInfoImpl;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.cylevik.metric.api.MetricProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMoreComponent {
  // Implements MoreComponent.Factory, the type callers use to obtain a MoreComponent.
  public static final class Factory implements MoreComponent.Factory {
  }

  public static final class MoreComponentImpl implements MoreComponent {
    public Provider<NavigationDelegate> getNavigationDelegateProvider;

    public Provider<AuthProvider> getAuthProvider;

    public Provider<PaymentsProvider> getPaymentsProvider;

    public Provider<OrdersProvider> getOrdersProvider;

    public Provider<NotificationProvider> getNotificationProvider;

    public Provider<MetricProvider> getMetricProvider;

    /**
     * Raw-typed, so code that reads it needs a cast to use the returned value.
     */
    public Provider networkErrorReporterImplProvider;

    public Provider<ResourcesProvider> getResourcesProvider;

    public Provider<LocalizationProvider> getLocalizationProvider;

    public Provider<AppInfo> getAppInfoProvider;

    public Provider<DispatchersContainer> getDispatchersContainerProvider;

    public Provider<ConfigProvider> getConfigProvider;

    public Provider<MetricsWrapperProvider> getMetricsWrapperProvider;

    /**
     * Held as the concrete factory class rather than as a Provider.
     */
    public MoreViewModel_Factory moreViewModelProvider;

    public Provider provideMoreViewModelProvider;

    public SettingsViewModel_Factory settingsViewModelProvider;

    /**
     * Shared by both injection methods; each injection calls get() on it once.
     */
    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    @Override
    public final void injectMoreFragment(MoreFragment fragment) {
      // A fragment must be injected before it reads viewModelFactory; only that field is written
      // here.
      fragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public final void injectSettingsFragment(SettingsFragment fragment) {
      // Uses the same provider as MoreFragment, so whether the two fragments receive the same
      // factory instance depends on that provider's scoping.
      fragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * Adapts MoreDeps.getNavigationDelegate; each get() returns whatever MoreDeps gives at that
     * moment.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final MoreDeps moreDeps;

      public GetNavigationDelegateProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final NavigationDelegate get() {
        NavigationDelegate provider = moreDeps.getNavigationDelegate();
        // Throws NullPointerException on a null delegate so the failure shows at this lookup
        // rather than later in a consumer.
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getAuthProvider, with the same per-call lookup and null check.
     */
    public static final class GetAuthProviderProvider implements Provider<AuthProvider> {
      public final MoreDeps moreDeps;

      public GetAuthProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final AuthProvider get() {
        AuthProvider provider = moreDeps.getAuthProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getPaymentsProvider, with the same per-call lookup and null check.
     */
    public static final class GetPaymentsProviderProvider implements Provider<PaymentsProvider> {
      public final MoreDeps moreDeps;

      public GetPaymentsProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final PaymentsProvider get() {
        PaymentsProvider provider = moreDeps.getPaymentsProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getOrdersProvider; every get() reads deps again.
     */
    public static final class GetOrdersProviderProvider implements Provider<OrdersProvider> {
      public final MoreDeps moreDeps;

      public GetOrdersProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final OrdersProvider get() {
        OrdersProvider provider = moreDeps.getOrdersProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getNotificationProvider; a null result throws at the check.
     */
    public static final class GetNotificationProviderProvider implements Provider<NotificationProvider> {
      public final MoreDeps moreDeps;

      public GetNotificationProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final NotificationProvider get() {
        NotificationProvider provider = moreDeps.getNotificationProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getMetricProvider, with the same per-call lookup and null check.
     */
    public static final class GetMetricProviderProvider implements Provider<MetricProvider> {
      public final MoreDeps moreDeps;

      public GetMetricProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final MetricProvider get() {
        MetricProvider provider = moreDeps.getMetricProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getResourcesProvider; a null result throws at the check.
     */
    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final MoreDeps moreDeps;

      public GetResourcesProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final ResourcesProvider get() {
        ResourcesProvider provider = moreDeps.getResourcesProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getLocalizationProvider; every get() reads deps again.
     */
    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final MoreDeps moreDeps;

      public GetLocalizationProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final LocalizationProvider get() {
        LocalizationProvider provider = moreDeps.getLocalizationProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetAppInfoProvider implements Provider<AppInfo> {
      public final MoreDeps moreDeps;

      public GetAppInfoProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final AppInfo get() {
        // MoreDeps returns the concrete AppInfoImpl, which is handed back through the AppInfo type
        // this provider declares.
        AppInfoImpl provider = moreDeps.getAppInfo();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getDispatchersContainer; a null result throws at the check.
     */
    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final MoreDeps moreDeps;

      public GetDispatchersContainerProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final DispatchersContainer get() {
        DispatchersContainer provider = moreDeps.getDispatchersContainer();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getConfigProvider; every get() reads deps again.
     */
    public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
      public final MoreDeps moreDeps;

      public GetConfigProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final ConfigProvider get() {
        ConfigProvider provider = moreDeps.getConfigProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Adapts MoreDeps.getMetricsWrapperProvider, so the metrics wrapper reaches this graph only
     * through MoreDeps.
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final MoreDeps moreDeps;

      public GetMetricsWrapperProviderProvider(MoreDeps moreDeps) {
        this.moreDeps = moreDeps;
      }

      @Override
      public final MetricsWrapperProvider get() {
        MetricsWrapperProvider provider = moreDeps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }
  }
}
