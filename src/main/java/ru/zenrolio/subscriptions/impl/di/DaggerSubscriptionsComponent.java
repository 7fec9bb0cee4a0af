/*
 * Wires the subscriptions feature's object graph from one SubscriptionsDeps and hands objects to
 * its five fragments and to outside callers. The constructor builds a chain of providers in
 * dependency order: deps wrappers, then Gson, Retrofit and the API, then mappers, remote storage,
 * repository, interactor and provider, then the five view-model factories collected into a
 * class-keyed map that feeds one view-model factory. Inject methods and getSubscriptionsProvider
 * only call get() on the finished providers. Scoped providers cache per component instance, so two
 * components made from factory() share nothing except what their deps return.
 */
package ru.zenrolio.subscriptions.impl.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.subscriptions.api.SubscriptionsDeps;
import ru.zenrolio.subscriptions.api.SubscriptionsProvider;
import ru.zenrolio.subscriptions.impl.data.mapper.AgreementResultDtoToAgreementModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.ButtonBannerModelToDataMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.ChangeActionBySubscriptionDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.PremiumMainBannerDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.PromptModelToChipDataMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.ShopBannerDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionDetailsDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionPriceBlockOfOfferDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionStatusDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.repository.SubscriptionsRepositoryImpl_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionBannerDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionMainOfferDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor_Factory;
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsProviderImpl_Factory;
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsListViewModel;
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayViewModel;
import ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails.SubscriptionDetailsViewModel;
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetViewModel;
import ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription.SubscriptionTurnOffViewModel;
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsListFragment;
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsListViewModel_Factory;
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayFragment;
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayViewModel_Factory;
import ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails.SubscriptionDetailsViewModel_Factory;
import ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails.SubscriptionsDetailsFragment;
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetFragment;
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetViewModel_Factory;
import ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription.SubscriptionTurnOffFragment;
import ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription.SubscriptionTurnOffViewModel_Factory;

@DaggerGenerated
public final class DaggerSubscriptionsComponent {
  private DaggerSubscriptionsComponent() {
  }

  /**
   * Returns a new, stateless Factory on each call; the only entry point, since the outer
   * constructor is private.
   */
  public static SubscriptionsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SubscriptionsComponent.Factory {
    @Override
    public SubscriptionsComponent create(SubscriptionsDeps deps) {
      // Rejects a null deps with a NullPointerException before any wiring. Each successful create
      // builds a separate component, so DoubleCheck-cached objects such as the repository are
      // never shared between two components.
      Preconditions.checkNotNull(deps);
      return new SubscriptionsComponentImpl(deps);
    }
  }

  public static final class SubscriptionsComponentImpl implements SubscriptionsComponent {
    /**
     * The eight get*Provider fields wrap deps methods without caching. Each get() calls deps again
     * and returns whatever deps returns at that moment.
     */
    public Provider<NavigationDelegate> getNavigationDelegateProvider;

    public Provider<ResourcesProvider> getResourcesProviderProvider;

    public Provider<LocalizationProvider> getLocalizationProviderProvider;

    public Provider<DispatchersContainer> getDispatchersContainerProvider;

    public Provider<RawResourceProvider> getRawResourcesProviderProvider;

    public Provider<BaseUrl> getBaseUrlProvider;

    public Provider<OkHttpClient> getOkHttpClientProvider;

    public Provider<MetricsWrapperProvider> getMetricsWrapperProviderProvider;

    /**
     * Raw Provider type; holds the API built from the scoped Retrofit, and is itself wrapped in
     * DoubleCheck, so one API object per component.
     */
    public Provider getApiProvider;

    public Provider getRetrofitProvider;

    /**
     * The three mapper factories kept in fields are unscoped; they are passed into the remote
     * storage provider, which is scoped, so at most one storage is built from them per component.
     */
    public SubscriptionMainOfferDtoToModelMapper_Factory subscriptionMainOfferMapperProvider;

    public ShopBannerDtoToModelMapper_Factory shopBannerMapperProvider;

    public SubscriptionBannerDtoToModelMapper_Factory subscriptionBannerMapperProvider;

    public Provider subscriptionsRemoteStorageImplProvider;

    /**
     * Scoped repository shared by both the pay interactor factory and the provider implementation,
     * so all view models and outside callers reach the same repository instance.
     */
    public Provider subscriptionsRepositoryImplProvider;

    /**
     * Unscoped: every view model that is built gets a fresh SubscriptionsPayInteractor, though all
     * of them wrap the one cached repository.
     */
    public SubscriptionsPayInteractor_Factory subscriptionsPayInteractorProvider;

    public Provider subscriptionsProviderImplProvider;

    public SubscriptionsListViewModel_Factory subscriptionsListViewModelProvider;

    public SubscriptionsPayViewModel_Factory subscriptionsPayViewModelProvider;

    public SubscriptionDetailsViewModel_Factory subscriptionDetailsViewModelProvider;

    public SubscriptionBottomSheetViewModel_Factory subscriptionBottomSheetViewModelProvider;

    public SubscriptionTurnOffViewModel_Factory subscriptionTurnOffViewModelProvider;

    /**
     * Scoped view-model factory; every fragment injected by this component receives the same
     * instance.
     */
    public Provider viewModelFactoryProvider;

    /**
     * Alias of subscriptionsProviderImplProvider set in the constructor, so the public interface
     * and the implementation resolve to one cached object.
     */
    public Provider<SubscriptionsProvider> bindSubscriptionsProvider;

    /**
     * Order matters: each provider exists before any provider that takes it as an argument. The
     * Retrofit stack, the remote storage, the repository and the view-model factory are scoped
     * (DoubleCheck); mappers, interactors and view models are built anew on each get().
     */
    public SubscriptionsComponentImpl(SubscriptionsDeps deps) {
      // The Get* wrappers only store deps here; no deps method runs until a get() call, so a deps
      // method returning null fails later, at first use, not at component creation.
      this.getNavigationDelegateProvider = new GetNavigationDelegateProvider(deps);
      this.getResourcesProviderProvider = new GetResourcesProviderProvider(deps);
      this.getLocalizationProviderProvider = new GetLocalizationProviderProvider(deps);
      this.getDispatchersContainerProvider = new GetDispatchersContainerProvider(deps);
      this.getRawResourcesProviderProvider = new GetRawResourcesProviderProvider(deps);
      this.getBaseUrlProvider = new GetBaseUrlProvider(deps);
      this.getOkHttpClientProvider = new GetOkHttpClientProvider(deps);
      this.getMetricsWrapperProviderProvider = new GetMetricsWrapperProviderProvider(deps);
      // Kept as a local because nothing outside the constructor needs it; being
      // DoubleCheck-wrapped, the Retrofit builder and the remote storage receive the same Gson
      // instance.
      Provider provideGsonProvider = DoubleCheck.provider(SubscriptionsModule_Companion_ProvideGsonFactory.create());
      // Needs the OkHttp client, base URL and Gson, so those providers must already exist; the
      // Retrofit instance is built once, on first get().
      this.getRetrofitProvider = DoubleCheck.provider(SubscriptionsModule_Companion_ProvideRetrofitFactory.create(getOkHttpClientProvider, getBaseUrlProvider, provideGsonProvider));
      // Depends on getRetrofitProvider, which is why the Retrofit line comes first.
      this.getApiProvider = DoubleCheck.provider(SubscriptionsModule_Companion_ProvideSubscriptionRetrofitApiFactory.create(getRetrofitProvider));
      // The main-offer mapper factory receives its own new price-block mapper factory, which
      // nothing else in this component uses.
      this.subscriptionMainOfferMapperProvider = new SubscriptionMainOfferDtoToModelMapper_Factory(new SubscriptionPriceBlockOfOfferDtoToModelMapper_Factory());
      this.shopBannerMapperProvider = new ShopBannerDtoToModelMapper_Factory();
      this.subscriptionBannerMapperProvider = new SubscriptionBannerDtoToModelMapper_Factory();
      // Thirteen arguments: Gson, raw resources, resources, base URL, API, then eight mapper
      // factories, four made with create() and three from the fields above. DoubleCheck means one
      // storage per component.
      this.subscriptionsRemoteStorageImplProvider = DoubleCheck.provider(SubscriptionsModule_Companion_ProvideRemoteStorageFactory.create(provideGsonProvider, getRawResourcesProviderProvider, getResourcesProviderProvider, getBaseUrlProvider, getApiProvider, AgreementResultDtoToAgreementModelMapper_Factory.create(), SubscriptionDetailsDtoToModelMapper_Factory.create(), PremiumMainBannerDtoToModelMapper_Factory.create(), SubscriptionStatusDtoToModelMapper_Factory.create(), subscriptionMainOfferMapperProvider, shopBannerMapperProvider, subscriptionBannerMapperProvider, ChangeActionBySubscriptionDtoToModelMapper_Factory.create()));
      // Takes the scoped storage provider; the repository factory is wrapped too, so one
      // repository exists per component.
      this.subscriptionsRepositoryImplProvider = DoubleCheck.provider(new SubscriptionsRepositoryImpl_Factory(subscriptionsRemoteStorageImplProvider));
      this.subscriptionsPayInteractorProvider = new SubscriptionsPayInteractor_Factory(subscriptionsRepositoryImplProvider);
      // Scoped, so repeated getSubscriptionsProvider calls return one object built on the shared
      // repository.
      this.subscriptionsProviderImplProvider = DoubleCheck.provider(new SubscriptionsProviderImpl_Factory(subscriptionsRepositoryImplProvider));
      this.bindSubscriptionsProvider = subscriptionsProviderImplProvider;
      // Only the list view model also receives the prompt-chip and button-banner mappers, created
      // unscoped through create().
      this.subscriptionsListViewModelProvider = new SubscriptionsListViewModel_Factory(getNavigationDelegateProvider, getResourcesProviderProvider, getLocalizationProviderProvider, getDispatchersContainerProvider, subscriptionsPayInteractorProvider, PromptModelToChipDataMapper_Factory.create(), ButtonBannerModelToDataMapper_Factory.create(), getMetricsWrapperProviderProvider);
      this.subscriptionsPayViewModelProvider = new SubscriptionsPayViewModel_Factory(subscriptionsPayInteractorProvider, getLocalizationProviderProvider, getNavigationDelegateProvider, getResourcesProviderProvider, getDispatchersContainerProvider, getMetricsWrapperProviderProvider);
      this.subscriptionDetailsViewModelProvider = new SubscriptionDetailsViewModel_Factory(getNavigationDelegateProvider, getResourcesProviderProvider, getLocalizationProviderProvider, subscriptionsPayInteractorProvider, getDispatchersContainerProvider, getMetricsWrapperProviderProvider);
      // The bottom-sheet view model needs only navigation and resources, so it never touches the
      // interactor or repository.
      this.subscriptionBottomSheetViewModelProvider = new SubscriptionBottomSheetViewModel_Factory(getNavigationDelegateProvider, getResourcesProviderProvider);
      this.subscriptionTurnOffViewModelProvider = new SubscriptionTurnOffViewModel_Factory(getNavigationDelegateProvider, getResourcesProviderProvider, getLocalizationProviderProvider, subscriptionsPayInteractorProvider, getDispatchersContainerProvider, getMetricsWrapperProviderProvider);
      // The capacity 5 equals the number of put calls below.
      MapProviderFactory.Builder builder = MapProviderFactory.builder(5);
      // Keys are the view-model classes; each maps to the unscoped factory that builds a new view
      // model of that class.
      builder.put(SubscriptionsListViewModel.class, subscriptionsListViewModelProvider);
      builder.put(SubscriptionsPayViewModel.class, subscriptionsPayViewModelProvider);
      builder.put(SubscriptionDetailsViewModel.class, subscriptionDetailsViewModelProvider);
      builder.put(SubscriptionBottomSheetViewModel.class, subscriptionBottomSheetViewModelProvider);
      builder.put(SubscriptionTurnOffViewModel.class, subscriptionTurnOffViewModelProvider);
      MapProviderFactory mapOfClassOfAndProviderOfViewModelProvider = builder.build();
      // Depends on the built map, so it must be created last in the constructor.
      this.viewModelFactoryProvider = DoubleCheck.provider(SubscriptionsViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void injectListFragment(SubscriptionsListFragment subscriptionsListFragment) {
      // The cast is needed because viewModelFactoryProvider is a raw Provider; the cached factory
      // is shared with the other four inject methods.
      subscriptionsListFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public void injectPayFragment(SubscriptionsPayFragment subscriptionsPayFragment) {
      subscriptionsPayFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public void injectDetailsFragment(SubscriptionsDetailsFragment subscriptionsDetailsFragment) {
      subscriptionsDetailsFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public void injectBottomSheetFragment(
        SubscriptionBottomSheetFragment subscriptionBottomSheetFragment) {
      subscriptionBottomSheetFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public void injectTurnOffFragment(SubscriptionTurnOffFragment subscriptionTurnOffFragment) {
      subscriptionTurnOffFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public SubscriptionsProvider getSubscriptionsProvider() {
      // Returns the same SubscriptionsProviderImpl on every call within this component.
      return bindSubscriptionsProvider.get();
    }

    /**
     * Every Get* wrapper follows this pattern: it calls one deps method per get() and passes the
     * result to checkNotNullFromComponent, which throws a NullPointerException if deps returned
     * null.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetNavigationDelegateProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public NavigationDelegate get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getNavigationDelegate());
      }
    }

    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetResourcesProviderProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getResourcesProvider());
      }
    }

    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetLocalizationProviderProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public LocalizationProvider get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getLocalizationProvider());
      }
    }

    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetDispatchersContainerProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public DispatchersContainer get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getDispatchersContainer());
      }
    }

    public static final class GetRawResourcesProviderProvider implements Provider<RawResourceProvider> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetRawResourcesProviderProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public RawResourceProvider get() {
        // Raw resources reach only the remote storage provider in this component.
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getRawResourceProvider());
      }
    }

    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetBaseUrlProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public BaseUrl get() {
        // The base URL feeds both the Retrofit builder and the remote storage.
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getBaseUrl());
      }
    }

    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetOkHttpClientProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public OkHttpClient get() {
        // The OkHttp client is passed only to the Retrofit provider.
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getOkHttpClient());
      }
    }

    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetMetricsWrapperProviderProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public MetricsWrapperProvider get() {
        // Metrics reach four of the five view models; the bottom-sheet view model does not receive
        // them.
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getMetricsWrapperProvider());
      }
    }
  }
}
