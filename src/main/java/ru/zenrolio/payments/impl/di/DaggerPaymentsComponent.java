/*
 * Builds the payments feature's object graph from a PaymentsDeps supplied by the host.
 * factory().create(deps) returns a PaymentsComponentImpl, whose constructor wires adapters over
 * the PaymentsDeps getters into generated factories for network, storage, repository, interactor
 * and view model. Providers wrapped in DoubleCheck build their object on the first get() and
 * return that same object afterwards. As a result each component holds one repository, one
 * view-model factory and one PaymentsProvider. Callers use inject(PaymentsFragment), which gives
 * the fragment the shared ViewModelProvider.Factory, and getPaymentsProvider(), which returns a
 * provider built on that same repository.
 */
package ru.zenrolio.payments.impl.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import ru.zenrolio.payments.impl.PaymentsProviderImpl_Factory;
import ru.zenrolio.payments.impl.data.mapper.AdvicesDtoToModelMapper_Factory;
import ru.zenrolio.payments.impl.data.mapper.OverdueDtoToModelMapper_Factory;
import ru.zenrolio.payments.impl.data.mapper.SessionDtoToModelMapper_Factory;
import ru.zenrolio.payments.impl.data.mapper.TipsDtoToModelMapper_Factory;
import ru.zenrolio.payments.impl.data.mapper.UserDtoToModelMapper_Factory;
import ru.zenrolio.payments.impl.data.repository.PaymentsRepositoryImpl_Factory;
import ru.zenrolio.payments.impl.domain.PaymentsInteractor_Factory;
import ru.zenrolio.payments.impl.presentation.PaymentsViewModel;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.payments.api.PaymentsDeps;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.payments.impl.presentation.PaymentsFragment;
import ru.zenrolio.payments.impl.presentation.PaymentsViewModel_Factory;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.subscriptions.api.SubscriptionsProvider;

@DaggerGenerated
public final class DaggerPaymentsComponent {
  private DaggerPaymentsComponent() {
  }

  /**
   * Each call returns a new Factory, but Factory holds no state, so any instance behaves the same.
   */
  public static PaymentsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PaymentsComponent.Factory {
    @Override
    public PaymentsComponent create(PaymentsDeps dependencies) {
      // A null PaymentsDeps fails here with a NullPointerException, not later inside the first
      // provider get().
      Preconditions.checkNotNull(dependencies);
      // Every create call builds a separate component, so scoped objects such as the repository
      // are not shared between two components made from the same deps.
      return new PaymentsComponentImpl(dependencies);
    }
  }

  /**
   * The fields hold the providers the constructor wires. The typed ones wrap PaymentsDeps getters,
   * and the raw ones come from generated factories, so their results are cast where they are read.
   */
  public static final class PaymentsComponentImpl implements PaymentsComponent {
    public Provider<Context> contextProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<BaseUrl> baseUrlProvider;

    public Provider<RawResourceProvider> rawResourceProviderProvider;

    public Provider<SubscriptionsProvider> subscriptionsProviderProvider;

    public Provider<LocalizationProvider> localizationProviderProvider;

    public Provider<ResourcesProvider> resourcesProviderProvider;

    public Provider<NavigationDelegate> navigationDelegateProvider;

    public Provider<DispatchersContainer> dispatchersContainerProvider;

    public Provider<PriceFormatter> priceFormatterProvider;

    public Provider<ConfigProvider> configProviderProvider;

    public Provider<MetricsWrapperProvider> metricsWrapperProviderProvider;

    /**
     * Wrapped in DoubleCheck in the constructor. The interactor path and getPaymentsProvider both
     * read this one provider, so they see the same PaymentsRepositoryImpl.
     */
    public Provider paymentsRepositoryProvider;

    /**
     * Not memoized: each get() builds a new PaymentsInteractor, though all of them receive the
     * single memoized repository.
     */
    public Provider paymentsInteractorProvider;

    /**
     * Memoized holder of the RepositoryTimeManagerImpl handed to the repository.
     */
    public Provider repositoryTimeManagerProvider;

    public Provider pdfRepositoryProvider;

    public Provider fileDownloadRemoteStorageProvider;

    public Provider paymentsFactoryProvider;

    public Provider paymentsViewModelProvider;

    public Provider paymentsFragmentInjector;

    /**
     * Kept both as a typed factory and, through paymentsViewModelProvider, as a raw Provider. It
     * is not wrapped in DoubleCheck, so view-model requests are not cached here.
     */
    public PaymentsViewModel_Factory paymentsViewModelFactory;

    public Provider viewModelFactoryProvider;

    public Provider paymentsProviderProvider;

    /**
     * Assignment order matters because each factory receives the current value of the provider
     * fields it is given. The PaymentsDeps adapters must therefore be set before the factories
     * below read those fields; reordering would pass null providers into them.
     */
    public PaymentsComponentImpl(PaymentsDeps paymentsDeps) {
      this.contextProvider = new GetContextProvider(paymentsDeps);
      this.okHttpClientProvider = new GetOkHttpClientProvider(paymentsDeps);
      this.baseUrlProvider = new GetBaseUrlProvider(paymentsDeps);
      this.rawResourceProviderProvider = new GetRawResourceProviderProvider(paymentsDeps);
      this.subscriptionsProviderProvider = new GetSubscriptionsProviderProvider(paymentsDeps);
      this.localizationProviderProvider = new GetLocalizationProviderProvider(paymentsDeps);
      this.resourcesProviderProvider = new GetResourcesProviderProvider(paymentsDeps);
      this.navigationDelegateProvider = new GetNavigationDelegateProvider(paymentsDeps);
      this.dispatchersContainerProvider = new GetDispatchersContainerProvider(paymentsDeps);
      this.priceFormatterProvider = new GetPriceFormatterProvider(paymentsDeps);
      this.configProviderProvider = new GetConfigProviderProvider(paymentsDeps);
      this.metricsWrapperProviderProvider = new GetMetricsWrapperProviderProvider(paymentsDeps);
      // Network chain, nested from the inside out: a Gson, then a Retrofit using the OkHttpClient
      // and BaseUrl from deps, then the payments API factory fed by that Retrofit. Each link is
      // memoized by DoubleCheck.
      Provider paymentsApiProvider = DoubleCheck.provider(new PaymentsRepositoryModule_Companion_ProvidePaymentsApiFactory(
          DoubleCheck.provider(new PaymentsRepositoryModule_Companion_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider,
              DoubleCheck.provider(new PaymentsRepositoryModule_Companion_ProvideGsonFactory())))));
      // The remote storage takes the API, the raw resource provider and a storage factory built
      // from the BaseUrl; both that factory and the storage are memoized.
      Provider remoteStorageProvider = DoubleCheck.provider(new PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactory(
          paymentsApiProvider, rawResourceProviderProvider,
          DoubleCheck.provider(new PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactoryFactory(baseUrlProvider))));
      // Local storage is built from the Context alone and, being memoized, only once per
      // component.
      Provider localStorageProvider = DoubleCheck.provider(new PaymentsRepositoryModule_Companion_ProvidePaymentsLocalStorageFactory(contextProvider));
      // The shared InstanceHolder factory returns a new RepositoryTimeManagerImpl on every get().
      // Wrapping it in DoubleCheck gives this component a single one.
      this.repositoryTimeManagerProvider = DoubleCheck.provider(PaymentsRepositoryModule_Companion_ProvideRepositoryTimeManagerFactory.InstanceHolder.INSTANCE);
      // The mapper factories are not memoized themselves. The nesting gives the session mapper a
      // user-mapper factory and the advices mapper a tips-mapper factory, and all of them feed the
      // memoized repository.
      this.paymentsRepositoryProvider = DoubleCheck.provider(new PaymentsRepositoryImpl_Factory(localStorageProvider, remoteStorageProvider,
          repositoryTimeManagerProvider, new SessionDtoToModelMapper_Factory(new UserDtoToModelMapper_Factory()),
          new AdvicesDtoToModelMapper_Factory(new TipsDtoToModelMapper_Factory()), OverdueDtoToModelMapper_Factory.create()));
      this.paymentsInteractorProvider = new PaymentsInteractor_Factory(paymentsRepositoryProvider, subscriptionsProviderProvider);
      this.paymentsViewModelFactory = new PaymentsViewModel_Factory(paymentsInteractorProvider, localizationProviderProvider,
          resourcesProviderProvider, navigationDelegateProvider, dispatchersContainerProvider, priceFormatterProvider,
          configProviderProvider, metricsWrapperProviderProvider);
      this.paymentsViewModelProvider = paymentsViewModelFactory;
      // The view-model factory receives a map with exactly one entry, from PaymentsViewModel.class
      // to its factory, so no other ViewModel class has a provider here. The raw casts bridge the
      // generic Provider types the builder expects.
      this.viewModelFactoryProvider = DoubleCheck.provider(new PaymentsViewModelFactory_Factory((Provider)
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
              .put(PaymentsViewModel.class, (Provider) paymentsViewModelFactory)
              .build()));
      // Built on the same memoized repository provider, so PaymentsProvider and the fragment's
      // interactor work against one repository instance.
      this.paymentsProviderProvider = DoubleCheck.provider(new PaymentsProviderImpl_Factory(paymentsRepositoryProvider));
    }

    @Override
    public final void inject(PaymentsFragment fragment) {
      // Writes the field directly, so PaymentsFragment.viewModelFactory must be reachable from
      // this package. Every inject call receives the same memoized factory.
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public final PaymentsProvider getPaymentsProvider() {
      // The cast is needed because the provider field is raw. Repeated calls return the same
      // PaymentsProviderImpl.
      return (PaymentsProvider) paymentsProviderProvider.get();
    }

    /**
     * Each adapter of this shape exposes one PaymentsDeps getter as a Provider so generated
     * factories can depend on it. It keeps the deps object and calls the getter again on every
     * get().
     */
    public static final class GetContextProvider implements Provider<Context> {
      public final PaymentsDeps paymentsDeps;

      public GetContextProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final Context get() {
        Context result = paymentsDeps.getContext();
        // The result passes through Preconditions.checkNotNull before it is returned. Keep this step in any
        // adapter added for a new PaymentsDeps getter.
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * Read by the Retrofit factory, which DoubleCheck memoizes.
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final PaymentsDeps paymentsDeps;

      public GetOkHttpClientProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final OkHttpClient get() {
        OkHttpClient result = paymentsDeps.getOkHttpClient();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * Shared by the Retrofit factory and the remote-storage factory provider, each of which
     * receives this same adapter.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final PaymentsDeps paymentsDeps;

      public GetBaseUrlProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final BaseUrl get() {
        BaseUrl result = paymentsDeps.getBaseUrl();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * Consumed by the remote storage factory together with the payments API.
     */
    public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetRawResourceProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final RawResourceProvider get() {
        RawResourceProvider result = paymentsDeps.getRawResourceProvider();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * Passed to the unscoped PaymentsInteractor_Factory, whose get() calls it, so
     * getSubscriptionsProvider runs each time an interactor is created.
     */
    public static final class GetSubscriptionsProviderProvider implements Provider<SubscriptionsProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetSubscriptionsProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final SubscriptionsProvider get() {
        SubscriptionsProvider result = paymentsDeps.getSubscriptionsProvider();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * This adapter and the ones after it up to GetMetricsWrapperProviderProvider feed
     * PaymentsViewModel_Factory, which is not wrapped in DoubleCheck.
     */
    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetLocalizationProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final LocalizationProvider get() {
        LocalizationProvider result = paymentsDeps.getLocalizationProvider();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetResourcesProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final ResourcesProvider get() {
        ResourcesProvider result = paymentsDeps.getResourcesProvider();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final PaymentsDeps paymentsDeps;

      public GetNavigationDelegateProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final NavigationDelegate get() {
        NavigationDelegate result = paymentsDeps.getNavigationDelegate();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final PaymentsDeps paymentsDeps;

      public GetDispatchersContainerProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final DispatchersContainer get() {
        DispatchersContainer result = paymentsDeps.getDispatchersContainer();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    public static final class GetPriceFormatterProvider implements Provider<PriceFormatter> {
      public final PaymentsDeps paymentsDeps;

      public GetPriceFormatterProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final PriceFormatter get() {
        PriceFormatter result = paymentsDeps.getPriceFormatter();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetConfigProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final ConfigProvider get() {
        ConfigProvider result = paymentsDeps.getConfigProvider();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * The constructor never calls get() on any adapter, so a null from a PaymentsDeps getter is
     * detected only when a provider is first asked, not when the component is built.
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetMetricsWrapperProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final MetricsWrapperProvider get() {
        MetricsWrapperProvider result = paymentsDeps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(result);
        return result;
      }
    }
  }
}
