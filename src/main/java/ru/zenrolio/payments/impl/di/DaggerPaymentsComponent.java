package ru.zenrolio.payments.impl.di;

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
  public static final class Factory implements PaymentsComponent.Factory {
  }

  /**
   * Holds one provider per binding. The fields are public and can be reassigned, so inject and
   * getPaymentsProvider use whatever was stored last.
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
     * These module-internal providers are raw types, so every value read from them needs an
     * unchecked cast where it is used, as in inject and getPaymentsProvider.
     */
    public Provider paymentsRepositoryProvider;

    public Provider paymentsInteractorProvider;

    public Provider repositoryTimeManagerProvider;

    public Provider pdfRepositoryProvider;

    public Provider fileDownloadRemoteStorageProvider;

    public Provider paymentsFactoryProvider;

    public Provider paymentsViewModelProvider;

    public Provider paymentsFragmentInjector;

    /**
     * Kept alongside viewModelFactoryProvider, but inject reads only viewModelFactoryProvider.
     */
    public PaymentsViewModel_Factory paymentsViewModelFactory;

    public Provider viewModelFactoryProvider;

    public Provider paymentsProviderProvider;

    @Override
    public final void inject(PaymentsFragment fragment) {
      // get() runs on every inject, so whether fragments share one ViewModelProvider.Factory
      // depends on how viewModelFactoryProvider is built. A provider yielding another type fails
      // here with ClassCastException, not when it is wired.
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public final PaymentsProvider getPaymentsProvider() {
      // Same cast rule applies: a provider yielding anything other than PaymentsProvider throws
      // ClassCastException on this call.
      return (PaymentsProvider) paymentsProviderProvider.get();
    }

    /**
     * Exposes one PaymentsDeps getter as a Provider. Each adapter class below repeats this pattern
     * for one more dependency.
     */
    public static final class GetContextProvider implements Provider<Context> {
      /**
       * The deps reference is fixed at construction, so all adapters built from one PaymentsDeps
       * read from that same object.
       */
      public final PaymentsDeps paymentsDeps;

      public GetContextProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final Context get() {
        // PaymentsDeps is asked on every call and nothing is cached here. If the getter returns
        // different objects, callers get different objects.
        Context result = paymentsDeps.getContext();
        // The result passes through Preconditions.c before it is returned. Keep this step in any
        // adapter added for a new PaymentsDeps getter.
        Preconditions.c(result);
        return result;
      }
    }

    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final PaymentsDeps paymentsDeps;

      public GetOkHttpClientProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final OkHttpClient get() {
        OkHttpClient result = paymentsDeps.getOkHttpClient();
        Preconditions.c(result);
        return result;
      }
    }

    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final PaymentsDeps paymentsDeps;

      public GetBaseUrlProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final BaseUrl get() {
        BaseUrl result = paymentsDeps.getBaseUrl();
        Preconditions.c(result);
        return result;
      }
    }

    public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetRawResourceProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final RawResourceProvider get() {
        RawResourceProvider result = paymentsDeps.getRawResourceProvider();
        Preconditions.c(result);
        return result;
      }
    }

    public static final class GetSubscriptionsProviderProvider implements Provider<SubscriptionsProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetSubscriptionsProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final SubscriptionsProvider get() {
        SubscriptionsProvider result = paymentsDeps.getSubscriptionsProvider();
        Preconditions.c(result);
        return result;
      }
    }

    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetLocalizationProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final LocalizationProvider get() {
        LocalizationProvider result = paymentsDeps.getLocalizationProvider();
        Preconditions.c(result);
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
        Preconditions.c(result);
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
        Preconditions.c(result);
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
        Preconditions.c(result);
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
        Preconditions.c(result);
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
        Preconditions.c(result);
        return result;
      }
    }

    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final PaymentsDeps paymentsDeps;

      public GetMetricsWrapperProviderProvider(PaymentsDeps paymentsDeps) {
        this.paymentsDeps = paymentsDeps;
      }

      @Override
      public final MetricsWrapperProvider get() {
        MetricsWrapperProvider result = paymentsDeps.getMetricsWrapperProvider();
        Preconditions.c(result);
        return result;
      }
    }
  }
}
