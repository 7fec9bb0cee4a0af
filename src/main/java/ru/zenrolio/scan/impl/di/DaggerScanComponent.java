/*
 * Wires the scan feature's object graph with Dagger: factory() hands out a Factory whose create()
 * takes the host's ScanDeps and builds a ScanComponentImpl. The component constructor turns each
 * external dependency into a small provider that reads ScanDeps on demand, then stacks network,
 * mapper, repository and ViewModel factories on top. It caches the network stack, the repository,
 * the ViewModel factory and the ScanProvider once per component. Fragments are filled through the
 * inject methods: five receive the shared ViewModelProvider.Factory, while the loading fragment
 * gets a ViewModel built directly.
 */
package ru.zenrolio.scan.impl.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.qr.api.QrErrorHandler;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scan.api.ScanDeps;
import ru.zenrolio.scan.api.ScanProvider;
import ru.zenrolio.scan.impl.data.mapper.CheckPaymentDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.OverdueDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.QrSumDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.ScheduleListDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.SubscriptionBannerDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.SubscriptionBottomSheetDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.SubscriptionDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.repository.ScanRepositoryImpl_Factory;
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor;
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor_Factory;
import ru.zenrolio.scan.impl.domain.ScanProviderImpl_Factory;
import ru.zenrolio.scan.impl.domain.ScanRepository;
import ru.zenrolio.scan.impl.presentation.view.CameraIsTurnedOffNotificationFragment;
import ru.zenrolio.scan.impl.presentation.view.CameraIsTurnedOffNotificationViewModel;
import ru.zenrolio.scan.impl.presentation.view.CameraIsTurnedOffNotificationViewModel_Factory;
import ru.zenrolio.scan.impl.presentation.view.IncorrectQrFragment;
import ru.zenrolio.scan.impl.presentation.view.IncorrectQrViewModel;
import ru.zenrolio.scan.impl.presentation.view.IncorrectQrViewModel_Factory;
import ru.zenrolio.scan.impl.presentation.view.ManualSumInputFragment;
import ru.zenrolio.scan.impl.presentation.view.ManualSumInputViewModel;
import ru.zenrolio.scan.impl.presentation.view.ManualSumInputViewModel_Factory;
import ru.zenrolio.scan.impl.presentation.view.ScanFragment;
import ru.zenrolio.scan.impl.presentation.view.ScanLoadingFragment;
import ru.zenrolio.scan.impl.presentation.view.ScanLoadingViewModel;
import ru.zenrolio.scan.impl.presentation.view.ScanLoadingViewModel_Factory;
import ru.zenrolio.scan.impl.presentation.view.ScanResultFragment;
import ru.zenrolio.scan.impl.presentation.view.ScanResultViewModel;
import ru.zenrolio.scan.impl.presentation.view.ScanResultViewModel_Factory;
import ru.zenrolio.scan.impl.presentation.view.ScanViewModel;
import ru.zenrolio.scan.impl.presentation.view.ScanViewModel_Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerScanComponent {
    // Each call returns a new Factory with no state of its own, and each component built from it
    // keeps its own set of cached instances.
    public static ScanComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements ScanComponent.Factory {
        @Override
        public ScanComponent create(ScanDeps deps) {
            // A null ScanDeps fails here with an exception when the component is created, rather
            // than later when the first provider reads from it.
            Preconditions.checkNotNull(deps);
            return new ScanComponentImpl(deps);
        }
    }

    // Holds the wired graph for one ScanDeps. Each DoubleCheck-wrapped provider below yields a
    // single instance for the life of this object, while the others build a new value or re-read
    // ScanDeps on each get().
    public static final class ScanComponentImpl implements ScanComponent {
        public Provider configProviderProvider;

        public Provider rawResourceProviderProvider;

        public Provider paymentsProviderProvider;

        /**
         * Kept so that injectScanLoadingFragment can read dependencies straight from the host
         * instead of going through the provider fields.
         */
        public final ScanDeps scanDeps;

        public final Provider navigationDelegateProvider;

        public final Provider metricsWrapperProviderProvider;

        public final Provider resourcesProviderProvider;

        public final Provider dispatchersContainerProvider;

        /**
         * Builds a new ScanViewModel on each get() and is reached only through the ViewModel map
         * put together at the end of the constructor.
         */
        public final ScanViewModel_Factory scanViewModelProvider;

        public final Provider qrErrorHandlerProvider;

        public final Provider localizationProviderProvider;

        public final ManualSumInputViewModel_Factory manualSumInputViewModelProvider;

        public final Provider baseUrlProvider;

        public final Provider okHttpClientProvider;

        public final Provider gsonProvider;

        public final Provider retrofitProvider;

        public final Provider scanRetrofitApiProvider;

        public final Provider remoteStorageProvider;

        public final Provider scanRepositoryProvider;

        public final ScanLoadingViewModel_Factory scanLoadingViewModelProvider;

        public final IncorrectQrViewModel_Factory incorrectQrViewModelProvider;

        public final ScanResultViewModel_Factory scanResultViewModelProvider;

        public final CameraIsTurnedOffNotificationViewModel_Factory cameraIsTurnedOffNotificationViewModelProvider;

        /**
         * Cached ViewModelProvider.Factory, shared by every fragment except the loading one.
         */
        public final Provider viewModelFactoryProvider;

        public final Provider scanProviderProvider;

        /**
         * Each factory receives providers built on earlier lines, so a line can only move below
         * the lines that build its inputs. The Get* adapters call ScanDeps only inside their own
         * get(), so creating them here does not touch the host's objects yet.
         */
        public ScanComponentImpl(ScanDeps deps) {
            this.scanDeps = deps;
            this.navigationDelegateProvider = new GetNavigationDelegateProvider(deps);
            metricsWrapperProviderProvider = new GetMetricsWrapperProviderProvider(deps);
            resourcesProviderProvider = new GetResourcesProviderProvider(deps);
            this.dispatchersContainerProvider =
                    new GetDispatchersContainerProvider(deps);
            scanViewModelProvider = new ScanViewModel_Factory(navigationDelegateProvider,
                    metricsWrapperProviderProvider, resourcesProviderProvider, dispatchersContainerProvider);
            qrErrorHandlerProvider =
                    new GetQrErrorHandlerProvider(deps);
            Provider<ConfigProvider> configProviderGetter =
                    new GetConfigProviderProvider(deps);
            this.localizationProviderProvider =
                    new GetLocalizationProviderProvider(deps);
            // ConfigProvider is needed only by this ViewModel factory, so its provider stays a
            // local variable instead of a field.
            manualSumInputViewModelProvider =
                    new ManualSumInputViewModel_Factory(navigationDelegateProvider,
                            qrErrorHandlerProvider, configProviderGetter, localizationProviderProvider,
                            resourcesProviderProvider, dispatchersContainerProvider);
            baseUrlProvider = new GetBaseUrlProvider(deps);
            okHttpClientProvider = new GetOkHttpClientProvider(deps);
            // The Gson factory is a shared holder instance. Wrapping it in DoubleCheck means this
            // component creates its Gson at most once and hands that same object to the Retrofit
            // factory.
            gsonProvider =
                    DoubleCheck.provider(ScanModule_Companion_ProvideGsonFactory.InstanceHolder.INSTANCE);
            // Retrofit is cached per component and is built from the host's OkHttpClient and
            // BaseUrl plus the cached Gson. The scan API built from it is cached the same way.
            retrofitProvider =
                    DoubleCheck.provider(new ScanModule_Companion_ProvideRetrofitFactory(okHttpClientProvider,
                            baseUrlProvider, gsonProvider));
            scanRetrofitApiProvider =
                    DoubleCheck.provider(new ScanModule_Companion_ProvideScanRetrofitApiFactory(retrofitProvider));
            Provider<RawResourceProvider> rawResourceProviderGetter =
                    new GetRawResourceProviderProvider(deps);
            // Remote storage receives BaseUrl directly as well as the cached API. It also receives
            // a raw-resource provider that stays local because nothing else in the graph uses it.
            remoteStorageProvider =
                    DoubleCheck.provider(new ScanModule_Companion_ProvideRemoteStorageFactory(baseUrlProvider,
                            scanRetrofitApiProvider, rawResourceProviderGetter));
            // Mapper factories are not cached, so they produce mappers whenever the repository is
            // built, and that happens once because the repository provider below is wrapped in
            // DoubleCheck. The nesting follows each mapper's inputs: the bottom-sheet mapper feeds
            // the subscription mapper, subscription and banner feed the schedule-list mapper, and
            // the schedule-list mapper feeds the check-payment mapper.
            QrSumDtoToModelMapper_Factory qrSumDtoToModelMapperProvider =
                    new QrSumDtoToModelMapper_Factory();
            SubscriptionBottomSheetDtoToModelMapper_Factory subscriptionBottomSheetDtoToModelMapperProvider =
                    new SubscriptionBottomSheetDtoToModelMapper_Factory();
            SubscriptionDtoToModelMapper_Factory subscriptionDtoToModelMapperProvider =
                    new SubscriptionDtoToModelMapper_Factory(subscriptionBottomSheetDtoToModelMapperProvider);
            SubscriptionBannerDtoToModelMapper_Factory subscriptionBannerDtoToModelMapperProvider =
                    new SubscriptionBannerDtoToModelMapper_Factory();
            ScheduleListDtoToModelMapper_Factory scheduleListDtoToModelMapperProvider =
                    new ScheduleListDtoToModelMapper_Factory(subscriptionDtoToModelMapperProvider,
                            subscriptionBannerDtoToModelMapperProvider);
            CheckPaymentDtoToModelMapper_Factory checkPaymentDtoToModelMapperProvider =
                    new CheckPaymentDtoToModelMapper_Factory(scheduleListDtoToModelMapperProvider);
            OverdueDtoToModelMapper_Factory overdueDtoToModelMapperProvider =
                    OverdueDtoToModelMapper_Factory.getInstance();
            // Keeps one ScanRepository per component. The loading interactor, the ScanProvider and
            // injectScanLoadingFragment all read this same cached provider, so they work against a
            // single repository instance.
            this.scanRepositoryProvider =
                    DoubleCheck.provider(new ScanRepositoryImpl_Factory(remoteStorageProvider,
                            qrSumDtoToModelMapperProvider, checkPaymentDtoToModelMapperProvider,
                            overdueDtoToModelMapperProvider));
            Provider<PaymentsProvider> paymentsProviderGetter = new GetPaymentsProviderProvider(deps);
            // Not cached: every get() builds a new interactor around the shared repository and the
            // host's PaymentsProvider. Both the loading ViewModel factory and the camera-off
            // ViewModel factory use it.
            ScanLoadingInteractor_Factory scanLoadingInteractorProvider =
                    new ScanLoadingInteractor_Factory(scanRepositoryProvider,
                    paymentsProviderGetter);
            scanLoadingViewModelProvider =
                    new ScanLoadingViewModel_Factory(scanLoadingInteractorProvider, navigationDelegateProvider,
                    qrErrorHandlerProvider, dispatchersContainerProvider, localizationProviderProvider,
                    resourcesProviderProvider, metricsWrapperProviderProvider);
            incorrectQrViewModelProvider =
                    new IncorrectQrViewModel_Factory(localizationProviderProvider,
                            navigationDelegateProvider);
            scanResultViewModelProvider =
                    new ScanResultViewModel_Factory(localizationProviderProvider, navigationDelegateProvider);
            // Reuses the interactor factory built for the loading screen, so the camera-off screen
            // goes through the same repository and payments source.
            cameraIsTurnedOffNotificationViewModelProvider =
                    new CameraIsTurnedOffNotificationViewModel_Factory(scanLoadingInteractorProvider,
                            dispatchersContainerProvider, localizationProviderProvider,
                            navigationDelegateProvider);
            // Six entries, one per ViewModel class, matching the capacity given to the builder.
            // The map keys each ViewModel class to the factory that creates it, and the raw casts
            // only bridge the specific factory types to Provider.
            MapProviderFactory.Builder mapProviderFactoryBuilder =
                    MapProviderFactory.builder(6);
            mapProviderFactoryBuilder.put(ScanViewModel.class, (Provider) scanViewModelProvider);
            mapProviderFactoryBuilder.put(ManualSumInputViewModel.class, (Provider) manualSumInputViewModelProvider);
            mapProviderFactoryBuilder.put(ScanLoadingViewModel.class, (Provider) scanLoadingViewModelProvider);
            mapProviderFactoryBuilder.put(IncorrectQrViewModel.class, (Provider) incorrectQrViewModelProvider);
            mapProviderFactoryBuilder.put(ScanResultViewModel.class, (Provider) scanResultViewModelProvider);
            mapProviderFactoryBuilder.put(CameraIsTurnedOffNotificationViewModel.class, (Provider) cameraIsTurnedOffNotificationViewModelProvider);
            MapProviderFactory mapProviderFactory = mapProviderFactoryBuilder.build();
            // The ViewModelProvider.Factory is built once from the finished map, so any new
            // ViewModel must be put into the builder before build() is called.
            this.viewModelFactoryProvider = DoubleCheck.provider(new ScanViewModelFactory_Factory(mapProviderFactory));
            // ScanProvider is cached and built on the same repository provider, so it shares the
            // repository with the scan screens.
            this.scanProviderProvider = DoubleCheck.provider(new ScanProviderImpl_Factory(scanRepositoryProvider));
        }

        @Override
        public final ScanProvider getScanProvider() {
            // Returns the same ScanProvider on every call for this component. The cast is needed
            // because the field is a raw Provider.
            return (ScanProvider) scanProviderProvider.get();
        }

        /**
         * Builds the loading ViewModel by hand instead of through the shared factory. It reads
         * each dependency from ScanDeps and checks it for null before passing it on, so a host
         * returning null for any of them makes injection throw a NullPointerException at the first
         * such value.
         */
        @Override
        public final void injectScanLoadingFragment(ScanLoadingFragment fragment) {
            // The repository comes from the cached provider, so it is the same instance the
            // ScanProvider uses. The interactor below is new on every injection.
            ScanRepository repository = (ScanRepository) scanRepositoryProvider.get();
            ScanDeps deps = this.scanDeps;
            PaymentsProvider paymentsProvider = deps.getPaymentsProvider();
            Preconditions.checkNotNull(paymentsProvider);
            ScanLoadingInteractor interactor = new ScanLoadingInteractor(repository, paymentsProvider);
            NavigationDelegate navigationDelegate = deps.getNavigationDelegate();
            Preconditions.checkNotNull(navigationDelegate);
            QrErrorHandler qrErrorHandler = deps.getQrErrorHandler();
            Preconditions.checkNotNull(qrErrorHandler);
            DispatchersContainer dispatchersContainer = deps.getDispatchersContainer();
            Preconditions.checkNotNull(dispatchersContainer);
            LocalizationProvider localizationProvider = deps.getLocalizationProvider();
            Preconditions.checkNotNull(localizationProvider);
            ResourcesProvider resourcesProvider = deps.getResourcesProvider();
            Preconditions.checkNotNull(resourcesProvider);
            MetricsWrapperProvider metricsWrapperProvider = deps.getMetricsWrapperProvider();
            Preconditions.checkNotNull(metricsWrapperProvider);
            // Each injection assigns a new ViewModel straight to the fragment, so calling this
            // again replaces the earlier instance instead of reusing it.
            fragment.viewModel = new ScanLoadingViewModel(interactor, navigationDelegate, qrErrorHandler,
                    dispatchersContainer, localizationProvider, resourcesProvider, metricsWrapperProvider);
        }

        @Override
        public final void injectScanFragment(ScanFragment fragment) {
            // All five remaining fragments receive the same cached ViewModelProvider.Factory,
            // which holds the class-keyed map of ViewModel factories.
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        @Override
        public final void injectCameraIsTurnedOffNotificationFragment(CameraIsTurnedOffNotificationFragment fragment) {
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        @Override
        public final void injectManualSumInputFragment(ManualSumInputFragment fragment) {
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        @Override
        public final void injectIncorrectQrFragment(IncorrectQrFragment fragment) {
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        @Override
        public final void injectScanResultFragment(ScanResultFragment fragment) {
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        /**
         * Adapts one ScanDeps getter to a provider, and the same pattern repeats for each host
         * dependency below. No value is cached: every get() calls ScanDeps again, and a null
         * result throws a NullPointerException instead of flowing into the graph.
         */
        public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
            public final ScanDeps scanDeps;

            public GetNavigationDelegateProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final NavigationDelegate get() {
                NavigationDelegate delegate = scanDeps.getNavigationDelegate();
                Preconditions.checkNotNull(delegate);
                return delegate;
            }
        }

        public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
            public final ScanDeps scanDeps;

            public GetMetricsWrapperProviderProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final MetricsWrapperProvider get() {
                MetricsWrapperProvider provider = scanDeps.getMetricsWrapperProvider();
                Preconditions.checkNotNull(provider);
                return provider;
            }
        }

        public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
            public final ScanDeps scanDeps;

            public GetResourcesProviderProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final ResourcesProvider get() {
                ResourcesProvider provider = scanDeps.getResourcesProvider();
                Preconditions.checkNotNull(provider);
                return provider;
            }
        }

        public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
            public final ScanDeps scanDeps;

            public GetDispatchersContainerProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final DispatchersContainer get() {
                DispatchersContainer container = scanDeps.getDispatchersContainer();
                Preconditions.checkNotNull(container);
                return container;
            }
        }

        public static final class GetQrErrorHandlerProvider implements Provider<QrErrorHandler> {
            public final ScanDeps scanDeps;

            public GetQrErrorHandlerProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final QrErrorHandler get() {
                QrErrorHandler handler = scanDeps.getQrErrorHandler();
                Preconditions.checkNotNull(handler);
                return handler;
            }
        }

        public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
            public final ScanDeps scanDeps;

            public GetConfigProviderProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final ConfigProvider get() {
                ConfigProvider provider = scanDeps.getConfigProvider();
                Preconditions.checkNotNull(provider);
                return provider;
            }
        }

        public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
            public final ScanDeps scanDeps;

            public GetLocalizationProviderProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final LocalizationProvider get() {
                LocalizationProvider provider = scanDeps.getLocalizationProvider();
                Preconditions.checkNotNull(provider);
                return provider;
            }
        }

        /**
         * BaseUrl feeds both the Retrofit factory and the remote-storage factory.
         */
        public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
            public final ScanDeps scanDeps;

            public GetBaseUrlProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final BaseUrl get() {
                BaseUrl url = scanDeps.getBaseUrl();
                Preconditions.checkNotNull(url);
                return url;
            }
        }

        /**
         * The host's OkHttpClient reaches the scan API only through the cached Retrofit.
         */
        public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
            public final ScanDeps scanDeps;

            public GetOkHttpClientProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final OkHttpClient get() {
                OkHttpClient client = scanDeps.getOkHttpClient();
                Preconditions.checkNotNull(client);
                return client;
            }
        }

        public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
            public final ScanDeps scanDeps;

            public GetRawResourceProviderProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final RawResourceProvider get() {
                RawResourceProvider provider = scanDeps.getRawResourceProvider();
                Preconditions.checkNotNull(provider);
                return provider;
            }
        }

        /**
         * Used only through the interactor provider. injectScanLoadingFragment reads
         * PaymentsProvider from ScanDeps itself and does its own null check.
         */
        public static final class GetPaymentsProviderProvider implements Provider<PaymentsProvider> {
            public final ScanDeps scanDeps;

            public GetPaymentsProviderProvider(ScanDeps scanDeps) {
                this.scanDeps = scanDeps;
            }

            @Override
            public final PaymentsProvider get() {
                PaymentsProvider provider = scanDeps.getPaymentsProvider();
                Preconditions.checkNotNull(provider);
                return provider;
            }
        }
    }
}
