/*
 * Builds the merchant feature's object graph from one MerchantDeps and exposes it through two
 * fragment injectors and getMerchantProvider. Callers go through factory(), then
 * Factory.create(deps), which runs the MerchantComponentImpl constructor that wires every
 * provider. Adapter classes pull external objects such as the HTTP client, base URL and context
 * out of deps on demand. Data then flows from Retrofit into remote storage and from a Room-style
 * database into local storage; both feed a repository. The repository feeds the interactor, the
 * view models and the MerchantProvider. Objects wrapped in DoubleCheck are created once and shared
 * for the life of one component instance.
 */
package ru.zenrolio.merchant.impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import retrofit2.Retrofit;
import ru.zenrolio.merchant.impl.data.mapper.LogoDtoToModelMapper;
import ru.zenrolio.merchant.impl.data.mapper.MerchantDbToModelMapper_Factory;
import ru.zenrolio.merchant.impl.data.mapper.MerchantDetailsDtoToModelMapper_Factory;
import ru.zenrolio.merchant.impl.data.mapper.MerchantDtoToModelMapper;
import ru.zenrolio.merchant.impl.data.mapper.MerchantModelToDbMapper_Factory;
import ru.zenrolio.merchant.impl.data.mapper.PlacementDtoToModelMapper;
import ru.zenrolio.merchant.impl.data.repository.MerchantRepositoryImpl_Factory;
import ru.zenrolio.merchant.impl.domain.MerchantInteractor_Factory;
import ru.zenrolio.merchant.impl.domain.MerchantProviderImpl_Factory;
import ru.zenrolio.merchant.impl.presentation.allshops.mapper.MerchantModelToCardRowMapper_Factory;
import ru.zenrolio.merchant.impl.presentation.allshops.viewmodel.MerchantViewModel;
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.viewmodel.MerchantDetailsViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.merchant.api.MerchantDeps;
import ru.zenrolio.merchant.api.MerchantProvider;
import ru.zenrolio.merchant.impl.presentation.allshops.view.MerchantFragment;
import ru.zenrolio.merchant.impl.presentation.allshops.viewmodel.MerchantViewModel_Factory;
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.view.MerchantDetailsFragment;
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.viewmodel.MerchantDetailsViewModel_Factory;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.subscriptions.api.SubscriptionsProvider;

@DaggerGenerated
public final class DaggerMerchantComponent {
  private DaggerMerchantComponent() {
  }

  /**
   * Returns a new stateless Factory on every call; nothing is built until create is called.
   */
  public static MerchantComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements MerchantComponent.Factory {
    @Override
    public MerchantComponent create(MerchantDeps deps) {
      // Fails fast with a NullPointerException on null deps, before any adapter captures it.
      Preconditions.checkNotNull(deps);
      return new MerchantComponentImpl(deps);
    }
  }

  /**
   * Owns the providers of one graph. DoubleCheck-wrapped providers are singletons per
   * MerchantComponentImpl, so two components built from the same deps still get separate
   * repositories, storages and databases.
   */
  public static final class MerchantComponentImpl implements MerchantComponent {
    public Provider<Context> contextProvider;

    public Provider<OkHttpClient> getOkHttpClientProvider;

    public Provider<BaseUrl> getBaseUrlProvider;

    public Provider<RawResourceProvider> getRawResourceProviderProvider;

    public Provider<ConfigProvider> getConfigProviderProvider;

    public Provider<SubscriptionsProvider> getSubscriptionsProviderProvider;

    /**
     * Raw type: the same cached repository provider is handed, by unchecked conversion, to both
     * MerchantInteractor_Factory and MerchantProviderImpl_Factory, so the view models and
     * MerchantProvider see one repository.
     */
    public Provider merchantRepositoryProvider;

    public Provider merchantRemoteStorageProvider;

    public Provider merchantLocalStorageProvider;

    public Provider provideRepositoryTimeManagerProvider;

    /**
     * Not wrapped in DoubleCheck, so each view model built through it receives a new
     * MerchantInteractor, although all of them share the cached repository.
     */
    public Provider merchantInteractorProvider;

    public Provider descriptionDtoToModelProvider;

    public Provider tipsDtoToModelMapperProvider;

    public Provider merchantRemoteStorageFactoryProvider;

    public Provider provideResourcesProvider;

    public Provider<NavigationDelegate> getNavigationDelegateProvider;

    public Provider<ResourcesProvider> getResourcesProviderProvider;

    public Provider<LocalizationProvider> getLocalizationProviderProvider;

    public Provider<DispatchersContainer> getDispatchersContainerProvider;

    public Provider<MetricsWrapperProvider> getMetricsWrapperProviderProvider;

    /**
     * Held as the concrete factory type and not cached; it is cast to Provider when placed in the
     * view model map, so each lookup creates a new MerchantViewModel.
     */
    public MerchantViewModel_Factory merchantViewModelProvider;

    public MerchantDetailsViewModel_Factory merchantDetailsViewModelProvider;

    /**
     * Raw and cached, so both fragments are injected with the same view model factory instance;
     * inject casts it back to ViewModelProvider.Factory.
     */
    public Provider viewModelFactoryProvider;

    public Provider<MerchantProvider> merchantProvider;

    public MerchantComponentImpl(MerchantDeps deps) {
      // The deps adapters are assigned first because the statements below read these fields;
      // passing a field before it is set would hand null to a factory.
      this.contextProvider = new GetContextProvider(deps);
      this.getOkHttpClientProvider = new GetOkHttpClientProvider(deps);
      this.getBaseUrlProvider = new GetBaseUrlProvider(deps);
      this.getRawResourceProviderProvider = new GetRawResourceProviderProvider(deps);
      this.getConfigProviderProvider = new GetConfigProviderProvider(deps);
      this.getSubscriptionsProviderProvider = new GetSubscriptionsProviderProvider(deps);
      this.getNavigationDelegateProvider = new GetNavigationDelegateProvider(deps);
      this.getResourcesProviderProvider = new GetResourcesProviderProvider(deps);
      this.getLocalizationProviderProvider = new GetLocalizationProviderProvider(deps);
      this.getDispatchersContainerProvider = new GetDispatchersContainerProvider(deps);
      this.getMetricsWrapperProviderProvider = new GetMetricsWrapperProviderProvider(deps);
      // One Retrofit per component, built from the client, the base URL and a Gson factory; its
      // only consumer here is the API factory passed to remote storage.
      Provider<Retrofit> retrofitProvider = DoubleCheck.provider(new MerchantModule_Companion_ProvideRetrofitFactory(
          getOkHttpClientProvider, getBaseUrlProvider, new MerchantModule_Companion_ProvideGsonFactory()));
      // Not cached on its own, but it is read only inside the cached remote storage provider, so
      // it is asked for a value at most once per component.
      this.merchantRemoteStorageFactoryProvider = new MerchantModule_Companion_ProvideMerchantRemoteStorageFactoryFactory(getBaseUrlProvider);
      // Inside DoubleCheck the wrapped factory runs at most once. The lambda builds a new
      // MerchantDtoToModelMapper with fresh logo and placement mappers per call, so one mapper
      // ends up in the stored remote storage.
      this.merchantRemoteStorageProvider = DoubleCheck.provider(new MerchantModule_Companion_ProvideMerchantRemoteStorageFactory(
          merchantRemoteStorageFactoryProvider, new MerchantModule_Companion_ProvideGarbetixRetrofitApiFactory(retrofitProvider),
          getRawResourceProviderProvider,
          () -> new MerchantDtoToModelMapper(new LogoDtoToModelMapper(), new PlacementDtoToModelMapper()),
          new MerchantDetailsDtoToModelMapper_Factory()));
      // The database provider is cached inline and not kept in a field, so the database is
      // reachable only through local storage; both use the same context provider.
      this.merchantLocalStorageProvider = DoubleCheck.provider(new MerchantModule_Companion_ProvideMerchantLocalStorageFactory(
          contextProvider, DoubleCheck.provider(new MerchantModule_Companion_ProvideMerchantDatabaseFactory(contextProvider)),
          new MerchantModelToDbMapper_Factory(), new MerchantDbToModelMapper_Factory()));
      // The shared stateless factory from InstanceHolder is wrapped so the repository always
      // receives the same RepositoryTimeManagerImpl.
      this.provideRepositoryTimeManagerProvider = DoubleCheck.provider(MerchantModule_Companion_ProvideRepositoryTimeManagerFactory.InstanceHolder.INSTANCE);
      // Every input here is already cached, so the single repository holds the same remote
      // storage, local storage and time manager that exist elsewhere in this component.
      this.merchantRepositoryProvider = DoubleCheck.provider(new MerchantRepositoryImpl_Factory(
          merchantRemoteStorageProvider, merchantLocalStorageProvider, provideRepositoryTimeManagerProvider));
      this.merchantInteractorProvider = new MerchantInteractor_Factory(merchantRepositoryProvider, getSubscriptionsProviderProvider);
      // The argument order must match MerchantViewModel's generated factory. The card row mapper
      // factory is not cached, so each view model gets its own mapper, built from the same
      // localization and navigation providers.
      this.merchantViewModelProvider = new MerchantViewModel_Factory(merchantInteractorProvider, getNavigationDelegateProvider,
          getLocalizationProviderProvider, new MerchantModelToCardRowMapper_Factory(getLocalizationProviderProvider, getNavigationDelegateProvider),
          getResourcesProviderProvider, getConfigProviderProvider, getDispatchersContainerProvider, getMetricsWrapperProviderProvider);
      // Same inputs as the list view model except for the card row mapper and the config provider.
      this.merchantDetailsViewModelProvider = new MerchantDetailsViewModel_Factory(merchantInteractorProvider, getNavigationDelegateProvider,
          getLocalizationProviderProvider, getResourcesProviderProvider, getDispatchersContainerProvider, getMetricsWrapperProviderProvider);
      // A two-entry map from ViewModel class to provider; builder(2) gives the expected size. The
      // casts are needed because the view model fields are typed as concrete factories rather than
      // as Provider.
      this.viewModelFactoryProvider = DoubleCheck.provider(new MerchantViewModelFactory_Factory(
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
              .put(MerchantViewModel.class, (Provider) merchantViewModelProvider)
              .put(MerchantDetailsViewModel.class, (Provider) merchantDetailsViewModelProvider)
              .build()));
      // Cached, so getMerchantProvider returns one MerchantProviderImpl per component, backed by
      // the same repository the view models use.
      this.merchantProvider = DoubleCheck.provider((Provider) new MerchantProviderImpl_Factory(merchantRepositoryProvider));
    }

    @Override
    public void inject(MerchantFragment merchantFragment) {
      // Both inject methods read the cached factory, so whichever runs first creates it and the
      // other receives the same instance.
      merchantFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public void inject(MerchantDetailsFragment merchantDetailsFragment) {
      merchantDetailsFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public MerchantProvider getMerchantProvider() {
      // Returns the same instance on every call for this component.
      return merchantProvider.get();
    }

    /**
     * Adapter pattern shared by every Get*Provider below: it keeps deps and calls the matching
     * getter on each get(), caching nothing. checkNotNull turns a null result into a
     * NullPointerException at the point of use rather than later inside a consumer.
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final MerchantDeps merchantDeps;

      public GetOkHttpClientProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient client = merchantDeps.getOkHttpClient();
        // Throws here if deps returns no client; the Retrofit built from it is cached, so this
        // runs once per component.
        Preconditions.checkNotNull(client);
        return client;
      }
    }

    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final MerchantDeps merchantDeps;

      public GetBaseUrlProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public BaseUrl get() {
        BaseUrl url = merchantDeps.getBaseUrl();
        // Also read directly by the remote storage factory provider, not only through Retrofit.
        Preconditions.checkNotNull(url);
        return url;
      }
    }

    public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
      public final MerchantDeps merchantDeps;

      public GetRawResourceProviderProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public RawResourceProvider get() {
        RawResourceProvider provider = merchantDeps.getRawResourceProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
      public final MerchantDeps merchantDeps;

      public GetConfigProviderProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public ConfigProvider get() {
        ConfigProvider provider = merchantDeps.getConfigProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetSubscriptionsProviderProvider implements Provider<SubscriptionsProvider> {
      public final MerchantDeps merchantDeps;

      public GetSubscriptionsProviderProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public SubscriptionsProvider get() {
        // Read each time a MerchantInteractor is created, because the interactor factory is not
        // cached.
        SubscriptionsProvider provider = merchantDeps.getSubscriptionsProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final MerchantDeps merchantDeps;

      public GetNavigationDelegateProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public NavigationDelegate get() {
        // Read for each view model and card row mapper built, since none of those are cached.
        NavigationDelegate delegate = merchantDeps.getNavigationDelegate();
        Preconditions.checkNotNull(delegate);
        return delegate;
      }
    }

    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final MerchantDeps merchantDeps;

      public GetResourcesProviderProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public ResourcesProvider get() {
        ResourcesProvider provider = merchantDeps.getResourcesProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final MerchantDeps merchantDeps;

      public GetLocalizationProviderProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider provider = merchantDeps.getLocalizationProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final MerchantDeps merchantDeps;

      public GetDispatchersContainerProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public DispatchersContainer get() {
        DispatchersContainer container = merchantDeps.getDispatchersContainer();
        Preconditions.checkNotNull(container);
        return container;
      }
    }

    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final MerchantDeps merchantDeps;

      public GetMetricsWrapperProviderProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public MetricsWrapperProvider get() {
        MetricsWrapperProvider provider = merchantDeps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetContextProvider implements Provider<Context> {
      public final MerchantDeps merchantDeps;

      public GetContextProvider(MerchantDeps merchantDeps) {
        this.merchantDeps = merchantDeps;
      }

      @Override
      public Context get() {
        // Read once for local storage and once for the database factory; both are cached, so this
        // runs at most twice per component.
        Context context = merchantDeps.getContext();
        Preconditions.checkNotNull(context);
        return context;
      }
    }
  }
}
