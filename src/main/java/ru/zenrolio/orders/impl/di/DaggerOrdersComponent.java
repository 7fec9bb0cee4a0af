package ru.zenrolio.orders.impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.orders.api.OrdersDeps;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.orders.impl.presentation.allorders.view.OrdersFragment;
import ru.zenrolio.orders.impl.presentation.allorders.viewmodel.OrdersViewModel_Factory;
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.view.OrderDetailsFragment;
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.viewmodel.OrderDetailsViewModel_Factory;
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsFragment;
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsViewModel_Factory;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * Outer holder for the orders component implementation and its factory type.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrdersComponent {
  public static final class Factory implements OrdersComponent.Factory {
  }

  // Holds one provider per binding. The inject methods fill fragment fields from these.
  public static final class OrdersComponentImpl implements OrdersComponent {
    /**
     * The raw Provider fields return Object from get, so any use needs a cast to the bound type.
     */
    public Provider getBaseUrlProvider;

    public Provider getOkHttpClientProvider;

    public Provider ordersRemoteStorageFactoryProvider;

    public Provider getRawResourceProviderProvider;

    public Provider getContextProvider;

    public Provider provideOrdersDatabaseProvider;

    public Provider getPaymentsProviderProvider;

    public Provider getNavigationDelegateProvider;

    public Provider getLocalizationProviderProvider;

    public Provider getResourcesProviderProvider;

    public Provider getDispatchersContainerProvider;

    public Provider getPriceFormatterProvider;

    public Provider getMetricsWrapperProviderProvider;

    public Provider ordersRemoteStorageImplProvider;

    public Provider ordersLocalStorageImplProvider;

    public Provider provideRepositoryTimeManagerProvider;

    public Provider ordersRepositoryImplProvider;

    public Provider provideResourcesProvider;

    public Provider provideOrdersDaoProvider;

    public Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * The three view model factories are typed as their concrete factory classes, unlike the raw
     * providers above.
     */
    public OrdersViewModel_Factory ordersViewModelProvider;

    public OrderDetailsViewModel_Factory orderDetailsViewModelProvider;

    public InfoRefundsViewModel_Factory infoRefundsViewModelProvider;

    /**
     * A single ViewModelProvider.Factory source serves all three fragments below.
     */
    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<OrdersProvider> ordersProviderProvider;

    /**
     * This is the only place the fragment's viewModelFactory is assigned, so call it before the
     * fragment reads that field.
     */
    @Override
    public void injectOrders(OrdersFragment ordersFragment) {
      ordersFragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * Same as injectOrders: assign before the fragment reads viewModelFactory.
     */
    @Override
    public void injectOrderDetails(OrderDetailsFragment orderDetailsFragment) {
      orderDetailsFragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * Same as injectOrders: assign before the fragment reads viewModelFactory.
     */
    @Override
    public void injectInfoRefunds(InfoRefundsFragment infoRefundsFragment) {
      infoRefundsFragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * Each call asks the provider again. Whether the same OrdersProvider comes back depends on
     * that provider.
     */
    @Override
    public OrdersProvider getOrdersProvider() {
      return ordersProviderProvider.get();
    }

    /**
     * Exposes OrdersDeps.baseUrl() as a Provider. It reads the deps on every get and caches
     * nothing.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final OrdersDeps ordersDeps;

      public GetBaseUrlProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public BaseUrl get() {
        BaseUrl baseUrl = ordersDeps.baseUrl();
        Preconditions.c(baseUrl);
        return baseUrl;
      }
    }

    /**
     * Same pattern for okHttpClient(): one deps read per get, with no caching.
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final OrdersDeps ordersDeps;

      public GetOkHttpClientProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient okHttpClient = ordersDeps.okHttpClient();
        Preconditions.c(okHttpClient);
        return okHttpClient;
      }
    }

    /**
     * Same pattern for rawResourceProvider(): one deps read per get.
     */
    public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
      public final OrdersDeps ordersDeps;

      public GetRawResourceProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public RawResourceProvider get() {
        RawResourceProvider rawResourceProvider = ordersDeps.rawResourceProvider();
        Preconditions.c(rawResourceProvider);
        return rawResourceProvider;
      }
    }

    /**
     * Same pattern for getContext(). The Context comes from OrdersDeps on each get.
     */
    public static final class GetContextProvider implements Provider<Context> {
      public final OrdersDeps ordersDeps;

      public GetContextProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public Context get() {
        Context context = ordersDeps.getContext();
        Preconditions.c(context);
        return context;
      }
    }

    /**
     * Same pattern for paymentsProvider(): one deps read per get.
     */
    public static final class GetPaymentsProviderProvider implements Provider<PaymentsProvider> {
      public final OrdersDeps ordersDeps;

      public GetPaymentsProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public PaymentsProvider get() {
        PaymentsProvider paymentsProvider = ordersDeps.paymentsProvider();
        Preconditions.c(paymentsProvider);
        return paymentsProvider;
      }
    }

    /**
     * Same pattern for navigationDelegate(): one deps read per get.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final OrdersDeps ordersDeps;

      public GetNavigationDelegateProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public NavigationDelegate get() {
        NavigationDelegate navigationDelegate = ordersDeps.navigationDelegate();
        Preconditions.c(navigationDelegate);
        return navigationDelegate;
      }
    }

    /**
     * Same pattern for localizationProvider(): one deps read per get.
     */
    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final OrdersDeps ordersDeps;

      public GetLocalizationProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider localizationProvider = ordersDeps.localizationProvider();
        Preconditions.c(localizationProvider);
        return localizationProvider;
      }
    }

    /**
     * Same pattern for resourcesProvider(): one deps read per get.
     */
    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final OrdersDeps ordersDeps;

      public GetResourcesProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public ResourcesProvider get() {
        ResourcesProvider resourcesProvider = ordersDeps.resourcesProvider();
        Preconditions.c(resourcesProvider);
        return resourcesProvider;
      }
    }

    /**
     * Same pattern for dispatchersContainer(): one deps read per get.
     */
    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final OrdersDeps ordersDeps;

      public GetDispatchersContainerProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public DispatchersContainer get() {
        DispatchersContainer dispatchersContainer = ordersDeps.dispatchersContainer();
        Preconditions.c(dispatchersContainer);
        return dispatchersContainer;
      }
    }

    /**
     * Same pattern for priceFormatter(): one deps read per get.
     */
    public static final class GetPriceFormatterProvider implements Provider<PriceFormatter> {
      public final OrdersDeps ordersDeps;

      public GetPriceFormatterProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public PriceFormatter get() {
        PriceFormatter priceFormatter = ordersDeps.priceFormatter();
        Preconditions.c(priceFormatter);
        return priceFormatter;
      }
    }

    /**
     * Same pattern for metricsWrapperProvider(): one deps read per get.
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final OrdersDeps ordersDeps;

      public GetMetricsWrapperProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public MetricsWrapperProvider get() {
        MetricsWrapperProvider metricsWrapperProvider = ordersDeps.metricsWrapperProvider();
        Preconditions.c(metricsWrapperProvider);
        return metricsWrapperProvider;
      }
    }
  }
}
