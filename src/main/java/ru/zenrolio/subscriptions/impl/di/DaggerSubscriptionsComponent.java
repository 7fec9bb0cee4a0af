package ru.zenrolio.subscriptions.impl.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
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
import ru.zenrolio.subscriptions.impl.data.mapper.ShopBannerDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionBannerDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionMainOfferDtoToModelMapper_Factory;
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor_Factory;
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

/**
 * Dagger implementation of SubscriptionsComponent. SubscriptionsComponentImpl holds the provider
 * graph, and fragments receive only a ViewModel factory from it.
 */
@DaggerGenerated
public final class DaggerSubscriptionsComponent {
  public static final class Factory implements SubscriptionsComponent.Factory {
  }

  /**
   * Each field is one node of the graph. The Get*Provider classes below read from
   * SubscriptionsDeps, and the _Factory fields build module classes from those nodes.
   */
  public static final class SubscriptionsComponentImpl implements SubscriptionsComponent {
    /**
     * Filled with a GetNavigationDelegateProvider-style wrapper. Each get() asks SubscriptionsDeps
     * again, and nothing here caches the result.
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
     * Raw Provider types: get() returns Object, so callers cast the result, as the inject methods
     * do with ViewModelProvider.Factory.
     */
    public Provider getApiProvider;

    public Provider getRetrofitProvider;

    /**
     * Typed as concrete _Factory classes. Each is also a Provider, so it can be handed to any
     * constructor expecting one.
     */
    public SubscriptionMainOfferDtoToModelMapper_Factory subscriptionMainOfferMapperProvider;

    public ShopBannerDtoToModelMapper_Factory shopBannerMapperProvider;

    public SubscriptionBannerDtoToModelMapper_Factory subscriptionBannerMapperProvider;

    public Provider subscriptionsRemoteStorageImplProvider;

    public Provider subscriptionsRepositoryImplProvider;

    public SubscriptionsPayInteractor_Factory subscriptionsPayInteractorProvider;

    public Provider subscriptionsProviderImplProvider;

    public SubscriptionsListViewModel_Factory subscriptionsListViewModelProvider;

    public SubscriptionsPayViewModel_Factory subscriptionsPayViewModelProvider;

    public SubscriptionDetailsViewModel_Factory subscriptionDetailsViewModelProvider;

    public SubscriptionBottomSheetViewModel_Factory subscriptionBottomSheetViewModelProvider;

    public SubscriptionTurnOffViewModel_Factory subscriptionTurnOffViewModelProvider;

    /**
     * Raw Provider, so the cast in each inject method is unchecked at compile time. A wrong
     * binding fails with ClassCastException only when a fragment is injected.
     */
    public Provider viewModelFactoryProvider;

    public Provider<SubscriptionsProvider> bindSubscriptionsProvider;

    /**
     * Every inject call runs viewModelFactoryProvider.get() again. Whether fragments share one
     * factory instance depends on how that provider is built.
     */
    @Override
    public void injectListFragment(SubscriptionsListFragment subscriptionsListFragment) {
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

    /**
     * The one binding exposed to other modules. The returned SubscriptionsProvider comes from
     * bindSubscriptionsProvider on each call.
     */
    @Override
    public SubscriptionsProvider getSubscriptionsProvider() {
      return bindSubscriptionsProvider.get();
    }

    /**
     * checkNotNullFromComponent throws NullPointerException when SubscriptionsDeps returns null,
     * so a missing dependency fails at get() instead of deeper in a ViewModel.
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

    /**
     * Same pattern: a null from getResourcesProvider() throws at get().
     */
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

    /**
     * Same pattern: a null from getLocalizationProvider() throws at get().
     */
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

    /**
     * Same pattern: a null from getDispatchersContainer() throws at get().
     */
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

    /**
     * Same pattern: a null from getRawResourcesProvider() throws at get().
     */
    public static final class GetRawResourcesProviderProvider implements Provider<RawResourceProvider> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetRawResourcesProviderProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public RawResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getRawResourcesProvider());
      }
    }

    /**
     * Same pattern: a null from getBaseUrl() throws at get().
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetBaseUrlProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public BaseUrl get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getBaseUrl());
      }
    }

    /**
     * Same pattern: a null from getOkHttpClient() throws at get().
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetOkHttpClientProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getOkHttpClient());
      }
    }

    /**
     * Same pattern: a null from getMetricsWrapperProvider() throws at get().
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final SubscriptionsDeps subscriptionsDeps;

      public GetMetricsWrapperProviderProvider(SubscriptionsDeps subscriptionsDeps) {
        this.subscriptionsDeps = subscriptionsDeps;
      }

      @Override
      public MetricsWrapperProvider get() {
        return Preconditions.checkNotNullFromComponent(subscriptionsDeps.getMetricsWrapperProvider());
      }
    }
  }
}
