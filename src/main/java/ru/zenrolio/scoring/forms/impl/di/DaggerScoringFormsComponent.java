/*
 * Wires the scoring-forms dependency graph from a ScoringFormsDeps and a ScoringFormsApiModule,
 * and uses that graph to fill a ScoringFormsFragment. factory() gives a Factory whose create()
 * builds ScoringFormsComponentImpl. Its constructor chains providers: the client, base URL and
 * Gson feed Retrofit, Retrofit feeds the API, and the API together with navigation, resources,
 * metrics, payments and configs feeds the coroutines provider. Each DoubleCheck-wrapped provider
 * builds its object on the first get() and keeps it for the life of the component, while the
 * nested Get* wrappers re-read deps on every call. inject() runs after construction and sets four
 * fields on the fragment.
 */
package ru.zenrolio.scoring.forms.impl.di;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garbetix.form.di.FormDI;
import com.garbetix.form.di.FormTheme;
import com.garbetix.form.providers.FormProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scoring.forms.api.ScoringFormsDeps;
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsCardDetailsProvider;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsCoroutinesApi;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsCoroutinesProvider;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsCoroutinesProvider_Factory;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsErrorHandler;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsErrorHandlerImpl_Factory;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsNavigationSelector;
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsNavigationSelectorImpl_Factory;
import ru.zenrolio.scoring.forms.impl.domain.ScoringFormsProviderImpl_Factory;
import ru.zenrolio.scoring.forms.impl.presentation.view.ScoringFormsFragment;
import ru.cylevik.metric.api.MetricProvider;

/**
 * Holds no state: each factory() call returns a new Factory, and each create() returns an
 * independent component whose cached objects are not shared with any other component.
 */
@DaggerGenerated
public final class DaggerScoringFormsComponent {
  public static ScoringFormsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ScoringFormsComponent.Factory {
    @Override
    public ScoringFormsComponent create(final ScoringFormsApiModule module, final ScoringFormsDeps deps) {
      return new ScoringFormsComponentImpl(module, deps);
    }
  }

  /**
   * All provider fields are set once in the constructor and are typed as the raw Provider, so
   * consumers such as inject() must cast each get() result to the type they expect.
   */
  public static final class ScoringFormsComponentImpl implements ScoringFormsComponent {
    /**
     * Kept for inject(), which reads the Context, navigation and metric providers from it directly
     * rather than through the wrapper classes.
     */
    public final ScoringFormsDeps deps;

    public final Provider getOkHttpClientProvider;

    public final Provider getBaseUrlProvider;

    /**
     * DoubleCheck keeps the first Gson it receives, so Retrofit and any later caller see one
     * instance per component.
     */
    public final Provider provideGsonProvider;

    /**
     * Cached Retrofit: the client, base URL and Gson it is built from are fixed at its first
     * get(), so later changes in deps do not reach it.
     */
    public final Provider provideRetrofitProvider;

    /**
     * One API object per component; the coroutines factory gets this same provider, and inject()
     * casts its result to ScoringFormsCoroutinesApi.
     */
    public final Provider provideScoringFormsRetrofitApiProvider;

    public final Provider getNavigationDelegateProvider;

    public final Provider getLocalizationProvider;

    public final Provider getLoggerProvider;

    public final Provider getResourcesProvider;

    public final Provider getMetricsWrapperProvider;

    /**
     * Wrapped in DoubleCheck, so the error handler and the coroutines factory receive the same
     * provider, and every get() on it returns the one selector.
     */
    public final Provider scoringFormsNavigationSelectorImplProvider;

    public final Provider scoringFormsErrorHandlerImplProvider;

    public Provider getPaymentsProvider;

    public Provider getScoringFormsExternalConfigsProvider;

    /**
     * Built from eight providers, the last two being the error handler and selector singletons
     * above, which is why it must be assigned after them in the constructor.
     */
    public final Provider scoringFormsCoroutinesProvider;

    public final Provider scoringFormsProviderImplProvider;

    /**
     * The order of the assignments matters: each wrapper receives providers from earlier lines,
     * and a field read before its assignment would be passed on as null. DoubleCheck defers each
     * wrapped factory's get() until its own first get().
     */
    public ScoringFormsComponentImpl(ScoringFormsApiModule scoringFormsApiModuleParam,
        ScoringFormsDeps depsParam) {
      this.deps = depsParam;
      this.getOkHttpClientProvider = new GetOkHttpClientProvider(depsParam);
      this.getBaseUrlProvider = new GetBaseUrlProvider(depsParam);
      this.provideGsonProvider = DoubleCheck.provider(ScoringFormsModule_Companion_ProvideGsonFactory.InstanceHolder.INSTANCE);
      this.provideRetrofitProvider = DoubleCheck.provider(new ScoringFormsModule_Companion_ProvideRetrofitFactory(getOkHttpClientProvider, getBaseUrlProvider, provideGsonProvider));
      this.provideScoringFormsRetrofitApiProvider = DoubleCheck.provider(new ScoringFormsApiModule_ProvideScoringFormsRetrofitApiFactory(scoringFormsApiModuleParam, provideRetrofitProvider));
      this.getNavigationDelegateProvider = new GetNavigationDelegateProvider(depsParam);
      this.getLocalizationProvider = new GetLocalizationProviderProvider(depsParam);
      this.getLoggerProvider = new GetLoggerProvider(depsParam);
      this.getResourcesProvider = new GetResourcesProviderProvider(depsParam);
      this.getMetricsWrapperProvider = new GetMetricsWrapperProviderProvider(depsParam);
      this.scoringFormsNavigationSelectorImplProvider = DoubleCheck.provider(new ScoringFormsNavigationSelectorImpl_Factory(getNavigationDelegateProvider, getResourcesProvider, getLocalizationProvider, getMetricsWrapperProvider));
      this.scoringFormsErrorHandlerImplProvider = DoubleCheck.provider(new ScoringFormsErrorHandlerImpl_Factory(getNavigationDelegateProvider, getLocalizationProvider, getLoggerProvider, scoringFormsNavigationSelectorImplProvider));
      // These two wrappers live only in locals and are captured by the coroutines factory on the
      // next lines.
      GetPaymentsProviderProvider paymentsProvider = new GetPaymentsProviderProvider(depsParam);
      GetScoringFormsExternalConfigsProvider externalConfigsProvider = new GetScoringFormsExternalConfigsProvider(depsParam);
      this.scoringFormsCoroutinesProvider = DoubleCheck.provider(new ScoringFormsCoroutinesProvider_Factory(provideScoringFormsRetrofitApiProvider, paymentsProvider, externalConfigsProvider, getResourcesProvider, getNavigationDelegateProvider, getMetricsWrapperProvider, scoringFormsErrorHandlerImplProvider, scoringFormsNavigationSelectorImplProvider));
      this.scoringFormsProviderImplProvider = DoubleCheck.provider(ScoringFormsProviderImpl_Factory.create());
    }

    @Override
    public void inject(final ScoringFormsFragment fragment) {
      Context context = deps.getContext();
      Preconditions.checkNotNull(context);
      // Comes from the same cached provider the coroutines factory was given, and is passed to the
      // card-details provider below.
      ScoringFormsCoroutinesApi api = (ScoringFormsCoroutinesApi) provideScoringFormsRetrofitApiProvider.get();
      // A null payments, configs, resources, navigation or metrics value throws in these lines,
      // before any fragment field is written.
      PaymentsProvider paymentsProvider = deps.getPaymentsProvider();
      Preconditions.checkNotNull(paymentsProvider);
      ScoringFormsExternalConfigs configs = deps.getScoringFormsExternalConfigs();
      Preconditions.checkNotNull(configs);
      ResourcesProvider resourcesProvider = deps.getResourcesProvider();
      Preconditions.checkNotNull(resourcesProvider);
      NavigationDelegate navigationDelegate = deps.getNavigationDelegate();
      Preconditions.checkNotNull(navigationDelegate);
      MetricsWrapperProvider metricsWrapperProvider = deps.getMetricsWrapperProvider();
      Preconditions.checkNotNull(metricsWrapperProvider);
      // Repeated inject() calls receive the same handler and selector, because both providers
      // cache their first result.
      ScoringFormsErrorHandler errorHandler = (ScoringFormsErrorHandler) scoringFormsErrorHandlerImplProvider.get();
      ScoringFormsNavigationSelector navigationSelector = (ScoringFormsNavigationSelector) scoringFormsNavigationSelectorImplProvider.get();
      // The same object as fragment.formProvider: the fragment's callApply() (after Mobile ID) answers
      // the apply() that FormDI's form is waiting in.
      ScoringFormsCoroutinesProvider coroutinesProvider = (ScoringFormsCoroutinesProvider) scoringFormsCoroutinesProvider.get();
      // Form DI is built with the theme colors taken from the app's color resources
      FormDI.Builder builder = new FormDI.Builder(context, coroutinesProvider);
      // Resolved on the deps Context at each inject(), so the colors follow that context's current
      // theme and configuration; ContextCompat.getColor throws Resources.NotFoundException if an
      // id is missing.
      int primaryColor = ContextCompat.getColor(context, 2131100627);
      int secondaryColor = ContextCompat.getColor(context, 2131099733);
      // Only the first two FormTheme arguments come from resources; all the others keep their
      // defaults.
      // Card fields look up their bank and the customer's linked cards on the backend
      FormDI formDI = builder.withFormTheme(new FormTheme(primaryColor, secondaryColor))
          .withCardDetailsProvider(new ScoringFormsCardDetailsProvider(api)).build();
      // Treats the built FormDI like a @Provides result: null throws NullPointerException before
      // it is stored on the fragment.
      Preconditions.checkNotNullFromProvides(formDI);
      fragment.formDI = formDI;
      // Read from deps a second time instead of reusing navigationDelegate from above; both reads
      // go through the same getter and null check.
      NavigationDelegate fragmentNavigationDelegate = deps.getNavigationDelegate();
      Preconditions.checkNotNull(fragmentNavigationDelegate);
      fragment.navigationDelegate = fragmentNavigationDelegate;
      // The raw get() result is cast to FormProvider here and to ScoringFormsCoroutinesProvider
      // above. The provided class must satisfy both casts, or a ClassCastException ends injection
      // with formDI already set.
      fragment.formProvider = (FormProvider) scoringFormsCoroutinesProvider.get();
      // A null metric provider throws after formDI, navigationDelegate and formProvider are
      // already assigned, leaving the fragment partly injected.
      MetricProvider metricProvider = deps.getMetricProvider();
      Preconditions.checkNotNull(metricProvider);
      fragment.metricProvider = metricProvider;
    }

    /**
     * Adapts deps.getOkHttpClient() to a Provider without caching: each get() calls deps again and
     * throws NullPointerException on null. The other Get* classes below repeat this pattern for
     * their own deps getter.
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final ScoringFormsDeps deps;

      public GetOkHttpClientProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient client = deps.getOkHttpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
    }

    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final ScoringFormsDeps deps;

      public GetBaseUrlProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public BaseUrl get() {
        BaseUrl url = deps.getBaseUrl();
        Preconditions.checkNotNull(url);
        return url;
      }
    }

    /**
     * Its one instance is handed to the selector, error handler and coroutines factories, and each
     * of them reaches deps through it.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final ScoringFormsDeps deps;

      public GetNavigationDelegateProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public NavigationDelegate get() {
        NavigationDelegate delegate = deps.getNavigationDelegate();
        Preconditions.checkNotNull(delegate);
        return delegate;
      }
    }

    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final ScoringFormsDeps deps;

      public GetLocalizationProviderProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider provider = deps.getLocalizationProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Only the error handler factory receives this wrapper.
     */
    public static final class GetLoggerProvider implements Provider<PartialLogger> {
      public final ScoringFormsDeps deps;

      public GetLoggerProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public PartialLogger get() {
        PartialLogger logger = deps.getLogger();
        Preconditions.checkNotNull(logger);
        return logger;
      }
    }

    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final ScoringFormsDeps deps;

      public GetResourcesProviderProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public ResourcesProvider get() {
        ResourcesProvider provider = deps.getResourcesProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final ScoringFormsDeps deps;

      public GetMetricsWrapperProviderProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public MetricsWrapperProvider get() {
        MetricsWrapperProvider provider = deps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetPaymentsProviderProvider implements Provider<PaymentsProvider> {
      public final ScoringFormsDeps deps;

      public GetPaymentsProviderProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public PaymentsProvider get() {
        PaymentsProvider provider = deps.getPaymentsProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetScoringFormsExternalConfigsProvider implements Provider<ScoringFormsExternalConfigs> {
      public final ScoringFormsDeps deps;

      public GetScoringFormsExternalConfigsProvider(ScoringFormsDeps deps) {
        this.deps = deps;
      }

      @Override
      public ScoringFormsExternalConfigs get() {
        ScoringFormsExternalConfigs configs = deps.getScoringFormsExternalConfigs();
        Preconditions.checkNotNull(configs);
        return configs;
      }
    }
  }
}
