/*
 * Builds and holds the orders feature's object graph from an OrdersDeps supplied by the host.
 * factory().create(deps) checks deps for null and constructs OrdersComponentImpl, whose
 * initialize() links provider objects in dependency order: adapters that read each external
 * service from deps, then the network API and database, remote and local storage, the repository,
 * the view model factories collected into a class-keyed map, and finally the
 * ViewModelProvider.Factory and OrdersProvider. No service objects are created during wiring; they
 * appear only when a get() runs, from inject() on the three fragments or from getOrdersProvider().
 * Providers wrapped in DoubleCheck keep their first result for the life of that component
 * instance.
 */
package ru.zenrolio.orders.impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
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
import ru.zenrolio.orders.impl.data.mapper.OrderDbToModelMapper_Factory;
import ru.zenrolio.orders.impl.data.mapper.OrderDetailsDtoToModelMapper_Factory;
import ru.zenrolio.orders.impl.data.mapper.OrderDtoToModelMapper_Factory;
import ru.zenrolio.orders.impl.data.mapper.OrderModelToDbMapper_Factory;
import ru.zenrolio.orders.impl.data.repository.OrdersRepositoryImpl_Factory;
import ru.zenrolio.orders.impl.domain.OrdersProviderImpl_Factory;
import ru.zenrolio.orders.impl.domain.orders.OrdersInteractor_Factory;
import ru.zenrolio.orders.impl.presentation.allorders.view.OrdersFragment;
import ru.zenrolio.orders.impl.presentation.allorders.viewmodel.OrdersViewModel;
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.viewmodel.OrderDetailsViewModel;
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsViewModel;
import ru.zenrolio.orders.impl.presentation.allorders.viewmodel.OrdersViewModel_Factory;
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.view.OrderDetailsFragment;
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.viewmodel.OrderDetailsViewModel_Factory;
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsFragment;
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsViewModel_Factory;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrdersComponent {
  // Never instantiated; the component is reached only through the static factory().
  private DaggerOrdersComponent() {
  }

  // Returns a new Factory on each call; it holds no state, so callers may keep or discard it.
  public static OrdersComponent.Factory factory() {
    return new Factory();
  }

  // Implements the component's factory contract, taking the whole OrdersDeps in one call.
  public static final class Factory implements OrdersComponent.Factory {
    @Override
    public OrdersComponent create(OrdersDeps dependencies) {
      // A null deps fails here with NullPointerException, before any provider is wired; the
      // individual deps getters are not checked until their values are first requested.
      Preconditions.checkNotNull(dependencies);
      return new OrdersComponentImpl(dependencies);
    }
  }

  // Holds every provider of one graph. The DoubleCheck-wrapped objects (database, API, both
  // storages, time manager, repository, view model factory, OrdersProvider) are shared only within
  // this instance, so creating a second component yields a second database and repository.
  public static final class OrdersComponentImpl implements OrdersComponent {
    /**
     * Raw Provider fields, each assigned once in initialize(); the raw type lets factories of
     * differing element types be stored without generic arguments.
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

    /**
     * Holds the MapProviderFactory built from the three view model factories; it is cast back to
     * that type when passed to OrdersViewModelFactory_Factory.
     */
    public Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Kept as a concrete factory type, so it needs a raw Provider cast when placed into the map.
     */
    public OrdersViewModel_Factory ordersViewModelProvider;

    public OrderDetailsViewModel_Factory orderDetailsViewModelProvider;

    public InfoRefundsViewModel_Factory infoRefundsViewModelProvider;

    /**
     * Memoized, so every fragment injected by this component receives the same
     * ViewModelProvider.Factory.
     */
    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<OrdersProvider> ordersProviderProvider;

    /**
     * Memoized API; it must be assigned before ordersRemoteStorageImplProvider, because that
     * provider captures this field's value when it is constructed.
     */
    public Provider ordersApiProvider;

    /**
     * Wiring happens eagerly here, but the services themselves are built lazily on first get().
     */
    public OrdersComponentImpl(OrdersDeps ordersDepsParam) {
      initialize(ordersDepsParam);
    }

    /**
     * The order of assignments is a rule: each factory constructor stores the provider reference
     * it is given, so a field read before it is assigned would be captured as null and fail only
     * later, at get(). For example, moving the ordersApiProvider assignment below the remote
     * storage one would pass null as the API source.
     */
    private void initialize(final OrdersDeps ordersDepsParam) {
      // Adapters over deps; each of their get() calls reads the value from deps again, with no
      // caching of its own.
      this.getBaseUrlProvider = new GetBaseUrlProvider(ordersDepsParam);
      this.getOkHttpClientProvider = new GetOkHttpClientProvider(ordersDepsParam);
      // Unscoped: built from the base URL adapter whenever asked, though its only consumer here is
      // the memoized remote storage provider.
      this.ordersRemoteStorageFactoryProvider = new OrdersModule_Companion_ProvideOrdersRemoteStorageFactoryFactory(getBaseUrlProvider);
      this.getRawResourceProviderProvider = new GetRawResourceProviderProvider(ordersDepsParam);
      this.getContextProvider = new GetContextProvider(ordersDepsParam);
      // The database is built at most once per component, on the first get().
      this.provideOrdersDatabaseProvider = DoubleCheck.provider(new OrdersModule_Companion_ProvideOrdersDatabaseFactory(getContextProvider));
      this.getPaymentsProviderProvider = new GetPaymentsProviderProvider(ordersDepsParam);
      this.getNavigationDelegateProvider = new GetNavigationDelegateProvider(ordersDepsParam);
      this.getLocalizationProviderProvider = new GetLocalizationProviderProvider(ordersDepsParam);
      this.getResourcesProviderProvider = new GetResourcesProviderProvider(ordersDepsParam);
      this.getDispatchersContainerProvider = new GetDispatchersContainerProvider(ordersDepsParam);
      this.getPriceFormatterProvider = new GetPriceFormatterProvider(ordersDepsParam);
      this.getMetricsWrapperProviderProvider = new GetMetricsWrapperProviderProvider(ordersDepsParam);
      // The Gson, Retrofit and API factories are nested so that only the outer API is memoized;
      // the Retrofit and Gson factories are reachable only through it. The Retrofit factory
      // combines the OkHttp client, the base URL and the Gson instance.
      this.ordersApiProvider = DoubleCheck.provider(new OrdersModule_Companion_ProvideGarbetixRetrofitApiFactory(
          new OrdersModule_Companion_ProvideRetrofitFactory(getOkHttpClientProvider, getBaseUrlProvider,
              new OrdersModule_Companion_ProvideGsonFactory())));
      // Remote storage combines the remote storage factory, the API, raw resources and two newly
      // constructed mapper factories; only the storage result is memoized.
      this.ordersRemoteStorageImplProvider = DoubleCheck.provider(new OrdersModule_Companion_ProvideOrdersRemoteStorageFactory(
          ordersRemoteStorageFactoryProvider, ordersApiProvider, getRawResourceProviderProvider,
          new OrderDtoToModelMapper_Factory(), new OrderDetailsDtoToModelMapper_Factory()));
      // Local storage uses the memoized database, the context adapter and the two shared database
      // mapper factories obtained from create().
      this.ordersLocalStorageImplProvider = DoubleCheck.provider(new OrdersModule_Companion_ProvideOrdersLocalStorageFactory(
          provideOrdersDatabaseProvider, getContextProvider, OrderDbToModelMapper_Factory.create(),
          OrderModelToDbMapper_Factory.create()));
      // Wrapping the shared holder factory in DoubleCheck gives one RepositoryTimeManagerImpl per
      // component, even though the factory itself builds a new one per call.
      this.provideRepositoryTimeManagerProvider = DoubleCheck.provider(OrdersModule_Companion_ProvideRepositoryTimeManagerFactory.InstanceHolder.INSTANCE);
      // A single repository per component, shared by the interactor factory below and by
      // OrdersProvider.
      this.ordersRepositoryImplProvider = DoubleCheck.provider(new OrdersRepositoryImpl_Factory(
          ordersRemoteStorageImplProvider, ordersLocalStorageImplProvider, provideRepositoryTimeManagerProvider));
      // Unscoped and kept only as a local; the list and details view model factories both receive
      // this same factory object, which feeds them the memoized repository and the payments
      // adapter.
      OrdersInteractor_Factory ordersInteractorProvider = new OrdersInteractor_Factory(ordersRepositoryImplProvider, getPaymentsProviderProvider);
      // Argument order differs between view model factories: OrdersViewModel_Factory takes
      // localization before resources, while OrderDetailsViewModel_Factory takes resources,
      // dispatchers and then localization, so each list must match its own constructor.
      this.ordersViewModelProvider = new OrdersViewModel_Factory(ordersInteractorProvider, getNavigationDelegateProvider,
          getLocalizationProviderProvider, getResourcesProviderProvider, getDispatchersContainerProvider,
          getPriceFormatterProvider, getMetricsWrapperProviderProvider);
      this.orderDetailsViewModelProvider = new OrderDetailsViewModel_Factory(ordersInteractorProvider, getNavigationDelegateProvider,
          getResourcesProviderProvider, getDispatchersContainerProvider, getLocalizationProviderProvider,
          getPriceFormatterProvider);
      // The refunds info view model needs only navigation and localization.
      this.infoRefundsViewModelProvider = new InfoRefundsViewModel_Factory(getNavigationDelegateProvider, getLocalizationProviderProvider);
      // Capacity 3 matches the three put calls; each key is a ViewModel class and each value is
      // the factory that builds it.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
          .put(OrdersViewModel.class, (Provider) ordersViewModelProvider)
          .put(OrderDetailsViewModel.class, (Provider) orderDetailsViewModelProvider)
          .put(InfoRefundsViewModel.class, (Provider) infoRefundsViewModelProvider)
          .build();
      // The map is passed as MapProviderFactory, which needs a cast from the raw field; the
      // resulting ViewModelProvider.Factory is memoized.
      this.viewModelFactoryProvider = (Provider) DoubleCheck.provider(new OrdersViewModelFactory_Factory((MapProviderFactory) mapOfClassOfAndProviderOfViewModelProvider));
      // OrdersProvider depends only on the memoized repository, so it works over the same data
      // layer as the screens.
      this.ordersProviderProvider = (Provider) DoubleCheck.provider(new OrdersProviderImpl_Factory(ordersRepositoryImplProvider));
    }

    @Override
    public void inject(OrdersFragment ordersFragment) {
      ordersFragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public void inject(OrderDetailsFragment orderDetailsFragment) {
      orderDetailsFragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public void inject(InfoRefundsFragment infoRefundsFragment) {
      infoRefundsFragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    @Override
    public OrdersProvider getOrdersProvider() {
      return ordersProviderProvider.get();
    }

    /**
     * Reads the base URL from deps on every get(); a null result throws NullPointerException at
     * that moment rather than at create(). Both the remote storage factory and the Retrofit
     * factory consume it.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final OrdersDeps ordersDeps;

      public GetBaseUrlProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public BaseUrl get() {
        BaseUrl baseUrl = ordersDeps.getBaseUrl();
        Preconditions.checkNotNull(baseUrl);
        return baseUrl;
      }
    }

    /**
     * OkHttp client adapter, read from deps on each call and null-checked; only the Retrofit
     * factory uses it.
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final OrdersDeps ordersDeps;

      public GetOkHttpClientProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient okHttpClient = ordersDeps.getOkHttpClient();
        Preconditions.checkNotNull(okHttpClient);
        return okHttpClient;
      }
    }

    /**
     * Raw resource adapter consumed by the remote storage provider; a null from deps throws on
     * get().
     */
    public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
      public final OrdersDeps ordersDeps;

      public GetRawResourceProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public RawResourceProvider get() {
        RawResourceProvider rawResourceProvider = ordersDeps.getRawResourceProvider();
        Preconditions.checkNotNull(rawResourceProvider);
        return rawResourceProvider;
      }
    }

    /**
     * Context adapter handed both to the database factory, whose result is memoized, and to the
     * local storage provider.
     */
    public static final class GetContextProvider implements Provider<Context> {
      public final OrdersDeps ordersDeps;

      public GetContextProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public Context get() {
        Context context = ordersDeps.getContext();
        Preconditions.checkNotNull(context);
        return context;
      }
    }

    /**
     * Payments adapter, consumed only by the interactor factory.
     */
    public static final class GetPaymentsProviderProvider implements Provider<PaymentsProvider> {
      public final OrdersDeps ordersDeps;

      public GetPaymentsProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public PaymentsProvider get() {
        PaymentsProvider paymentsProvider = ordersDeps.getPaymentsProvider();
        Preconditions.checkNotNull(paymentsProvider);
        return paymentsProvider;
      }
    }

    /**
     * Navigation adapter passed to all three view model factories.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final OrdersDeps ordersDeps;

      public GetNavigationDelegateProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public NavigationDelegate get() {
        NavigationDelegate navigationDelegate = ordersDeps.getNavigationDelegate();
        Preconditions.checkNotNull(navigationDelegate);
        return navigationDelegate;
      }
    }

    /**
     * Localization adapter passed to all three view model factories.
     */
    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final OrdersDeps ordersDeps;

      public GetLocalizationProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider localizationProvider = ordersDeps.getLocalizationProvider();
        Preconditions.checkNotNull(localizationProvider);
        return localizationProvider;
      }
    }

    /**
     * Resources adapter used by the list and details view model factories but not by the refunds
     * info one.
     */
    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final OrdersDeps ordersDeps;

      public GetResourcesProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public ResourcesProvider get() {
        ResourcesProvider resourcesProvider = ordersDeps.getResourcesProvider();
        Preconditions.checkNotNull(resourcesProvider);
        return resourcesProvider;
      }
    }

    /**
     * Dispatchers adapter shared by the list and details view model factories.
     */
    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final OrdersDeps ordersDeps;

      public GetDispatchersContainerProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public DispatchersContainer get() {
        DispatchersContainer dispatchersContainer = ordersDeps.getDispatchersContainer();
        Preconditions.checkNotNull(dispatchersContainer);
        return dispatchersContainer;
      }
    }

    /**
     * Price formatter adapter used by the list and details view model factories.
     */
    public static final class GetPriceFormatterProvider implements Provider<PriceFormatter> {
      public final OrdersDeps ordersDeps;

      public GetPriceFormatterProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public PriceFormatter get() {
        PriceFormatter priceFormatter = ordersDeps.getPriceFormatter();
        Preconditions.checkNotNull(priceFormatter);
        return priceFormatter;
      }
    }

    /**
     * Metrics adapter, consumed only by OrdersViewModel_Factory.
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final OrdersDeps ordersDeps;

      public GetMetricsWrapperProviderProvider(OrdersDeps ordersDeps) {
        this.ordersDeps = ordersDeps;
      }

      @Override
      public MetricsWrapperProvider get() {
        MetricsWrapperProvider metricsWrapperProvider = ordersDeps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(metricsWrapperProvider);
        return metricsWrapperProvider;
      }
    }
  }
}
