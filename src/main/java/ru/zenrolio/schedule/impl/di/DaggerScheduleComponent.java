/*
 * Wires the schedule feature's object graph from a single ScheduleDeps supplied by the host. The
 * constructor builds providers in dependency order: host lookups, then Gson, Retrofit, the API and
 * remote storage, the repository, interactors, formatters and finally two view model factories,
 * which go into a class-keyed map behind one view model factory. Providers wrapped in DoubleCheck
 * hand out one cached instance per component, while unwrapped ones are not cached here. The two
 * inject methods then put either the shared view model factory or a freshly built social
 * engineering view model into a fragment.
 */
package ru.zenrolio.schedule.impl.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.auth.api.OtpTimer;
import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.qr.api.QrErrorHandler;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scan.api.ScanProvider;
import ru.zenrolio.schedule.api.ScheduleDeps;
import ru.zenrolio.schedule.impl.data.mapper.CheckPaymentStatusDtoToModelMapper_Factory;
import ru.zenrolio.schedule.impl.data.mapper.PaymentResultDtoToModelMapper_Factory;
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringDtoToModelMapper_Factory;
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringOtpCountdownDtoToModelMapper_Factory;
import ru.zenrolio.schedule.impl.data.repository.ScheduleRepositoryImpl_Factory;
import ru.zenrolio.schedule.impl.domain.ScheduleInteractor_Factory;
import ru.zenrolio.schedule.impl.domain.ScheduleProviderImpl_Factory;
import ru.zenrolio.schedule.impl.domain.ScheduleRepository;
import ru.zenrolio.schedule.impl.domain.SocialEngineeringInteractor;
import ru.zenrolio.schedule.impl.domain.SocialEngineeringInteractor_Factory;
import ru.zenrolio.schedule.impl.presentation.mapper.DateHeadersFormatter_Factory;
import ru.zenrolio.schedule.impl.presentation.mapper.PaymentDescriptionFormatter_Factory;
import ru.zenrolio.schedule.impl.presentation.mapper.ScheduleItemToPaymentViewMapper_Factory;
import ru.zenrolio.schedule.impl.presentation.view.ScheduleFragment;
import ru.zenrolio.schedule.impl.presentation.view.ScheduleViewModel;
import ru.zenrolio.schedule.impl.presentation.view.ScheduleViewModel_Factory;
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringBottomSheetFragment;
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringViewModel;
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringViewModel_Factory;

@DaggerGenerated
public final class DaggerScheduleComponent {
    public static final class Factory implements ScheduleComponent.Factory {}

    /**
     * Each DoubleCheck wrapper is created inside this object's constructor, so caching is per
     * component: a second ScheduleComponentImpl builds its own Retrofit, repository and timer,
     * though both read the same kind of host deps.
     */
    public static final class ScheduleComponentImpl implements ScheduleComponent {
        public Provider getRawResourceProviderProvider;

        public Provider getScanProviderProvider;

        public Provider getQrErrorHandlerProvider;

        public Provider getPriceFormatterProvider;

        public Provider getConfigProviderProvider;

        public Provider getAuthProviderProvider;

        /**
         * Host-supplied dependencies; the Get*Provider wrappers and
         * injectSocialEngineeringBottomSheetFragment read from it on demand rather than copying
         * values at construction.
         */
        public final ScheduleDeps deps;

        public final Provider getBaseUrlProvider;

        public final Provider getOkHttpClientProvider;

        public final Provider provideGsonProvider;

        /**
         * Cached Retrofit built from the host's OkHttp client and base URL plus this component's
         * Gson; the API provider and, through it, remote storage depend on it.
         */
        public final Provider provideRetrofitProvider;

        public final Provider provideScheduleRetrofitApiProvider;

        public final Provider provideRemoteStorageProvider;

        public final SocialEngineeringDtoToModelMapper_Factory socialEngineeringDtoToModelMapperProvider;

        /**
         * One repository per component: the schedule interactor, the social engineering interactor
         * factory and the interactor built during fragment injection all draw this same cached
         * instance.
         */
        public final Provider scheduleRepositoryImplProvider;

        public final Provider getNavigationDelegateProvider;

        public final Provider getLocalizationProviderProvider;

        public final Provider getResourcesProviderProvider;

        public final Provider getDispatchersContainerProvider;

        public final Provider getMetricsWrapperProviderProvider;

        public final ScheduleViewModel_Factory scheduleViewModelProvider;

        /**
         * Cached OtpTimer shared by the social engineering view model factory and by direct
         * fragment injection, so both construction paths see the same timer.
         */
        public final Provider provideAuthTimerProvider;

        public final SocialEngineeringViewModel_Factory socialEngineeringViewModelProvider;

        /**
         * Cached factory over the class-to-provider map; every ScheduleFragment injected by this
         * component receives the same factory object.
         */
        public final Provider viewModelFactoryProvider;

        /**
         * Cached ScheduleProviderImpl, created from a factory that takes no inputs.
         */
        public final Provider scheduleProviderImplProvider;

        /**
         * Each provider is passed into constructors further down, so it must be created before
         * anything that takes it. No host value is read here: the Get*Provider wrappers only call
         * deps when their get() runs.
         */
        public ScheduleComponentImpl(ScheduleDeps deps) {
            this.deps = deps;

            // A null from the host therefore surfaces as a NullPointerException from
            // Preconditions.checkNotNull only when some graph object first asks for it, not when
            // the component is created.
            this.getBaseUrlProvider = new GetBaseUrlProvider(deps);
            this.getOkHttpClientProvider = new GetOkHttpClientProvider(deps);
            // DoubleCheck makes the first get() build the object and every later call return that
            // same instance, with thread-safe initialisation.
            this.provideGsonProvider = DoubleCheck.provider(ScheduleModule_Companion_ProvideGsonFactory.InstanceHolder.instance);
            this.provideRetrofitProvider = DoubleCheck.provider(new ScheduleModule_Companion_ProvideRetrofitFactory(this.getOkHttpClientProvider, this.getBaseUrlProvider, this.provideGsonProvider));
            this.provideScheduleRetrofitApiProvider = DoubleCheck.provider(new ScheduleModule_Companion_ProvideScheduleRetrofitApiFactory(this.provideRetrofitProvider));
            GetRawResourceProviderProvider rawResourceProvider = new GetRawResourceProviderProvider(deps);
            // Remote storage takes the base URL and raw resources as well as the Retrofit API; the
            // raw resource wrapper is used by nothing else in the graph.
            this.provideRemoteStorageProvider = DoubleCheck.provider(new ScheduleModule_Companion_ProvideRemoteStorageFactory(this.getBaseUrlProvider, this.provideScheduleRetrofitApiProvider, rawResourceProvider));
            this.socialEngineeringDtoToModelMapperProvider = new SocialEngineeringDtoToModelMapper_Factory();
            PaymentResultDtoToModelMapper_Factory paymentResultDtoToModelMapperProvider = PaymentResultDtoToModelMapper_Factory.create();
            CheckPaymentStatusDtoToModelMapper_Factory checkPaymentStatusDtoToModelMapperProvider = CheckPaymentStatusDtoToModelMapper_Factory.create();
            // The three mapper factories are used only by the repository; since the repository is
            // cached, its mappers and remote storage are fetched once.
            SocialEngineeringOtpCountdownDtoToModelMapper_Factory socialEngineeringOtpCountdownDtoToModelMapperProvider = SocialEngineeringOtpCountdownDtoToModelMapper_Factory.create();
            this.scheduleRepositoryImplProvider = DoubleCheck.provider(new ScheduleRepositoryImpl_Factory(this.provideRemoteStorageProvider, paymentResultDtoToModelMapperProvider, checkPaymentStatusDtoToModelMapperProvider, this.socialEngineeringDtoToModelMapperProvider, socialEngineeringOtpCountdownDtoToModelMapperProvider));
            GetScanProviderProvider scanProvider = new GetScanProviderProvider(deps);
            // Not cached here, but it wraps the cached repository, so every interactor it yields
            // sees the same data layer; the scan provider is its only other input.
            ScheduleInteractor_Factory scheduleInteractorProvider = new ScheduleInteractor_Factory(this.scheduleRepositoryImplProvider, scanProvider);
            GetQrErrorHandlerProvider qrErrorHandlerProvider = new GetQrErrorHandlerProvider(deps);
            // Navigation, localization and resources wrappers feed the formatters, the item mapper
            // and both view model factories.
            this.getNavigationDelegateProvider = new GetNavigationDelegateProvider(deps);
            this.getLocalizationProviderProvider = new GetLocalizationProviderProvider(deps);
            this.getResourcesProviderProvider = new GetResourcesProviderProvider(deps);
            PaymentDescriptionFormatter_Factory paymentDescriptionFormatterProvider = new PaymentDescriptionFormatter_Factory(this.getLocalizationProviderProvider, this.getResourcesProviderProvider);
            GetPriceFormatterProvider priceFormatterProvider = new GetPriceFormatterProvider(deps);
            // Item mapper combines resources, localization, the payment description formatter,
            // navigation and the host price formatter; the same price formatter wrapper also goes
            // straight to the schedule view model.
            ScheduleItemToPaymentViewMapper_Factory scheduleItemToPaymentViewMapperProvider = new ScheduleItemToPaymentViewMapper_Factory(this.getResourcesProviderProvider, this.getLocalizationProviderProvider,
                    paymentDescriptionFormatterProvider, this.getNavigationDelegateProvider, priceFormatterProvider);
            DateHeadersFormatter_Factory dateHeadersFormatterProvider = new DateHeadersFormatter_Factory(this.getResourcesProviderProvider);
            this.getDispatchersContainerProvider = new GetDispatchersContainerProvider(deps);
            GetConfigProviderProvider configProviderProvider = new GetConfigProviderProvider(deps);
            this.getMetricsWrapperProviderProvider = new GetMetricsWrapperProviderProvider(deps);
            // Eleven providers passed by position; their order must match
            // ScheduleViewModel_Factory's constructor. Config and QR error handler wrappers reach
            // no other consumer.
            this.scheduleViewModelProvider = new ScheduleViewModel_Factory(scheduleInteractorProvider, qrErrorHandlerProvider, this.getNavigationDelegateProvider, this.getLocalizationProviderProvider, this.getResourcesProviderProvider,
                    scheduleItemToPaymentViewMapperProvider, dateHeadersFormatterProvider, this.getDispatchersContainerProvider, priceFormatterProvider,
                    configProviderProvider, this.getMetricsWrapperProviderProvider);
            // One timer per component, reused by both the map-based view model path and direct
            // fragment injection.
            this.provideAuthTimerProvider = DoubleCheck.provider(ScheduleModule_Companion_ProvideAuthTimerFactory.InstanceHolder.INSTANCE);
            GetAuthProviderProvider authProviderProvider = new GetAuthProviderProvider(deps);
            // Built over the same cached repository the schedule interactor uses.
            SocialEngineeringInteractor_Factory socialEngineeringInteractorProvider = new SocialEngineeringInteractor_Factory(this.scheduleRepositoryImplProvider);
            this.socialEngineeringViewModelProvider = new SocialEngineeringViewModel_Factory(this.provideAuthTimerProvider, this.getDispatchersContainerProvider, this.getLocalizationProviderProvider, authProviderProvider,
                    socialEngineeringInteractorProvider, this.getNavigationDelegateProvider, this.getMetricsWrapperProviderProvider, this.getResourcesProviderProvider);
            // The builder is sized for exactly the two entries put below; keys are view model
            // classes and values their providers, and the resulting map is what the cached view
            // model factory is built from.
            MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
            builder.put(ScheduleViewModel.class, this.scheduleViewModelProvider);
            builder.put(SocialEngineeringViewModel.class, this.socialEngineeringViewModelProvider);
            MapProviderFactory viewModelMapProvider = builder.build();
            this.viewModelFactoryProvider = DoubleCheck.provider(new ScheduleViewModelFactory_Factory(viewModelMapProvider));
            this.scheduleProviderImplProvider = DoubleCheck.provider(ScheduleProviderImpl_Factory.create());
        }

        @Override
        public void injectScheduleFragment(ScheduleFragment fragment) {
            // The cast is needed because viewModelFactoryProvider is a raw Provider whose get()
            // returns Object; each call returns the same cached factory.
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        @Override
        public void injectSocialEngineeringBottomSheetFragment(
            SocialEngineeringBottomSheetFragment fragment) {
            // Builds the view model by hand rather than through viewModelFactory: timer and
            // repository come from cached providers, while the interactor and view model are new
            // on each injection.
            OtpTimer timer = (OtpTimer) provideAuthTimerProvider.get();
            DispatchersContainer dispatchersContainer = deps.getDispatchersContainer();
            // Each host value is checked right after reading, so a missing dependency throws
            // NullPointerException before any view model is built.
            Preconditions.checkNotNull(dispatchersContainer);
            LocalizationProvider localizationProvider = deps.getLocalizationProvider();
            Preconditions.checkNotNull(localizationProvider);
            AuthProvider authProvider = deps.getAuthProvider();
            Preconditions.checkNotNull(authProvider);
            ScheduleRepository repository = (ScheduleRepository) scheduleRepositoryImplProvider.get();
            SocialEngineeringInteractor interactor = new SocialEngineeringInteractor(repository);
            NavigationDelegate navigationDelegate = deps.getNavigationDelegate();
            Preconditions.checkNotNull(navigationDelegate);
            MetricsWrapperProvider metricsWrapperProvider = deps.getMetricsWrapperProvider();
            Preconditions.checkNotNull(metricsWrapperProvider);
            ResourcesProvider resourcesProvider = deps.getResourcesProvider();
            Preconditions.checkNotNull(resourcesProvider);
            // Argument order matches the SocialEngineeringViewModel_Factory call in the
            // constructor, so both construction paths give the view model the same inputs in the
            // same slots.
            fragment.viewModel = new SocialEngineeringViewModel(timer, dispatchersContainer, localizationProvider, authProvider, interactor,
                    navigationDelegate, metricsWrapperProvider, resourcesProvider);
        }

        /**
         * Adapter turning one ScheduleDeps getter into a Provider; get() reads the host on every
         * call and keeps nothing, and each wrapper below follows the same pattern for its own
         * getter.
         */
        public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
            public final ScheduleDeps deps;

            public GetBaseUrlProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public BaseUrl get() {
                BaseUrl instance = deps.getBaseUrl();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
            public final ScheduleDeps deps;

            public GetOkHttpClientProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public OkHttpClient get() {
                // Read on demand; only the DoubleCheck around Retrofit turns this into a one-time
                // read per component.
                OkHttpClient instance = deps.getOkHttpClient();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
            public final ScheduleDeps deps;

            public GetRawResourceProviderProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public RawResourceProvider get() {
                // Consumed only by the remote storage provider.
                RawResourceProvider instance = deps.getRawResourceProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetScanProviderProvider implements Provider<ScanProvider> {
            public final ScheduleDeps deps;

            public GetScanProviderProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public ScanProvider get() {
                // Consumed only by the schedule interactor factory.
                ScanProvider instance = deps.getScanProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetQrErrorHandlerProvider implements Provider<QrErrorHandler> {
            public final ScheduleDeps deps;

            public GetQrErrorHandlerProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public QrErrorHandler get() {
                // Consumed only by the schedule view model factory.
                QrErrorHandler instance = deps.getQrErrorHandler();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
            public final ScheduleDeps deps;

            public GetNavigationDelegateProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public NavigationDelegate get() {
                NavigationDelegate instance = deps.getNavigationDelegate();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
            public final ScheduleDeps deps;

            public GetLocalizationProviderProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public LocalizationProvider get() {
                LocalizationProvider instance = deps.getLocalizationProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
            public final ScheduleDeps deps;

            public GetResourcesProviderProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public ResourcesProvider get() {
                ResourcesProvider instance = deps.getResourcesProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetPriceFormatterProvider implements Provider<PriceFormatter> {
            public final ScheduleDeps deps;

            public GetPriceFormatterProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public PriceFormatter get() {
                // Shared by the item mapper and the schedule view model factory.
                PriceFormatter instance = deps.getPriceFormatter();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
            public final ScheduleDeps deps;

            public GetDispatchersContainerProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public DispatchersContainer get() {
                // Fragment injection bypasses this wrapper and calls
                // deps.getDispatchersContainer() directly.
                DispatchersContainer instance = deps.getDispatchersContainer();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
            public final ScheduleDeps deps;

            public GetConfigProviderProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public ConfigProvider get() {
                // Consumed only by the schedule view model factory.
                ConfigProvider instance = deps.getConfigProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
            public final ScheduleDeps deps;

            public GetMetricsWrapperProviderProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public MetricsWrapperProvider get() {
                // Fragment injection bypasses this wrapper and calls
                // deps.getMetricsWrapperProvider() directly.
                MetricsWrapperProvider instance = deps.getMetricsWrapperProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        public static final class GetAuthProviderProvider implements Provider<AuthProvider> {
            public final ScheduleDeps deps;

            public GetAuthProviderProvider(ScheduleDeps deps) {
                this.deps = deps;
            }

            @Override
            public AuthProvider get() {
                // Used only by the social engineering view model factory; fragment injection calls
                // deps.getAuthProvider() itself.
                AuthProvider instance = deps.getAuthProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }
    }

}
