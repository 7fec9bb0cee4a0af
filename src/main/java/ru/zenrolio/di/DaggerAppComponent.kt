/*
 * Wires the application's object graph with Dagger. A builder takes the Android context, and the
 * component implementation turns seven module instances into provider fields, most of them
 * memoized so each object is built on first use and then shared. The application calls inject to
 * receive its Android injector, a map from feature dependency interfaces to this component, and
 * its long-lived services. Activities and fragments are then injected through small per-class
 * factories and injectors that only read providers the component already holds, so screens share
 * the component's singletons. Provider fields only read fields declared above them; the one cycle,
 * around navigation, goes through a placeholder that the init block fills in.
 */
package ru.zenrolio.di

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication_MembersInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

import okhttp3.OkHttpClient

import ru.zenrolio.MainActivity
import ru.zenrolio.SplashActivity
import ru.zenrolio.SplashViewModel
import ru.zenrolio.SplashViewModel_Factory
import ru.zenrolio.app.App
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.chat.delegate.ChatMediatorDelegate
import ru.zenrolio.config.api.ConfigDeps
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.core.RxErrorHandler
import ru.zenrolio.data.mapper.ChatHttpLogToDisplayLogsHttpLogMapper_Factory
import ru.zenrolio.data.mapper.ClientInfoDtoToModelMapper_Factory
import ru.zenrolio.data.mapper.EdnaMessageToNotificationModelMapper
import ru.zenrolio.data.mapper.GmsEdnaMessageToNotificationModelMapper
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorageFactory_Factory
import ru.zenrolio.data.repository.ClientInfoRepositoryImpl_Factory
import ru.zenrolio.data.repository.DeviceInfoRepositoryImpl_Factory
import ru.zenrolio.deeplink.DeepLinkLocalizationKeyConverter_Factory
import ru.zenrolio.deeplink.DeepLinkProcessorImpl_Factory
import ru.zenrolio.deeplink.DeeplinkActivity
import ru.zenrolio.deeplink.DeepLinkKeyConverter
import ru.zenrolio.deeplink.DeepLinkProcessor
import ru.zenrolio.data.repository.ClientInfoRepository
import ru.zenrolio.data.repository.DeviceInfoRepository
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.di.module.ActivityModule_BindDeeplinkActivity
import ru.zenrolio.di.module.ActivityModule_BindMainActivity
import ru.zenrolio.di.module.ActivityModule_BindSplashActivity
import ru.zenrolio.di.module.AppModule
import ru.zenrolio.di.module.AppModule_ProvideLoggerFactory
import ru.zenrolio.di.module.AppModule_ProvidePlaitLifecycleListenerFactory
import ru.zenrolio.di.module.AppModule_ProvideRawResourceProviderFactory
import ru.zenrolio.di.module.AppModule_ProvideResourcesFactory
import ru.zenrolio.di.module.AppModule_ProvideResourcesWrapperProviderFactory
import ru.zenrolio.di.module.AppViewModelFactory_Factory
import ru.zenrolio.di.module.AuthDepsModule_Companion_ProvideAuthProviderFactory
import ru.zenrolio.di.module.AutoUpdateModule_Companion_ProvideApkUpdaterFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideChatFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideChatLoggerFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideClientInfoRemoteStorageFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideClientLocalStorageFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideCoroutinesChatConnectorFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideRepositoryTimeManagerFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideRetrofitFactory
import ru.zenrolio.di.module.ChatModule_Companion_ProvideGarbetixRetrofitApiFactory
import ru.zenrolio.di.module.CiceroneModule
import ru.zenrolio.di.module.CiceroneModule_ProvideAppNavigatorHolderFactory
import ru.zenrolio.di.module.CiceroneModule_ProvideAppRouterFactory
import ru.zenrolio.di.module.CiceroneModule_ProvideCiceroneFactory
import ru.zenrolio.di.module.CiceroneModule_ProvideNavigationDelegateFactory
import ru.zenrolio.di.module.CiceroneModule_ProvideSessionInMemoryStateFactory
import ru.zenrolio.di.module.CiceroneModule_RouterFactory
import ru.zenrolio.di.module.ConfigDepsModule_Companion_ProvideConfigProviderFactory
import ru.zenrolio.di.module.DeviceInfoModule
import ru.zenrolio.di.module.DeviceInfoModule_GetDeviceInfoLocalStorageFactory
import ru.zenrolio.di.module.DeviceInfoModule_ProvideDeviceInfoDataStoreFactory
import ru.zenrolio.di.module.DispatchersModule
import ru.zenrolio.di.module.DispatchersModule_ProvideDispatchersContainerFactory
import ru.zenrolio.di.module.FragmentModule_BindBottomNavigationFragment
import ru.zenrolio.di.module.FragmentModule_BindDeveloperFragment
import ru.zenrolio.di.module.FragmentModule_BindWebViewFragment
import ru.zenrolio.di.module.LocalizationDepsModule_Companion_ProvideLocalizationProviderFactory
import ru.zenrolio.di.module.MerchantDepsModule_Companion_ProvideMerchantProviderFactory
import ru.zenrolio.di.module.MetricsWrapperDepsModule_Companion_ProvideMetricsProviderFactory
import ru.zenrolio.di.module.NetworkModule
import ru.zenrolio.di.module.NetworkModule_ProvideBaseUrlFactory
import ru.zenrolio.di.module.NetworkModule_ProvideChastiInterceptorFactory
import ru.zenrolio.di.module.NetworkModule_ProvideChastiOkHttpClientFactory
import ru.zenrolio.di.module.NetworkModule_ProvideGsonFactory
import ru.zenrolio.di.module.NetworkModule_ProvideHostInteractorFactory
import ru.zenrolio.di.module.NetworkModule_ProvideMetricsInterceptorFactory
import ru.zenrolio.di.module.NetworkModule_ProvideNetworkErrorInterceptorFactory
import ru.zenrolio.di.module.NetworkModule_ProvideTimeoutInterceptorFactory
import ru.zenrolio.di.module.NotificationDepsModule_Companion_ProvideNotificationProviderFactory
import ru.zenrolio.di.module.NotificationDepsModule_Companion_ProvideNotificationSettingsFactory
import ru.zenrolio.di.module.OrdersDepsModule_Companion_ProvideOrdersProviderFactory
import ru.zenrolio.di.module.PaymentsDepsModule_Companion_ProvidePaymentsProviderFactory
import ru.zenrolio.di.module.PriceFormatterModule
import ru.zenrolio.di.module.PriceFormatterModule_ProvidePriceFormatterFactory
import ru.zenrolio.di.module.QrDepsModule_Companion_ProvideQrErrorHandlerFactory
import ru.zenrolio.di.module.ScanDepsModule_Companion_ProvideScanProviderFactory
import ru.zenrolio.di.module.ScoringFormsDepsModule_Companion_ProvideScoringFormsExternalConfigsFactory
import ru.zenrolio.di.module.SubscriptionsDepsModule_Companion_ProvideSubscriptionsProviderFactory
import ru.zenrolio.di.module.metric.MetricModule
import ru.zenrolio.di.module.metric.MetricModule_ProvideMetricProviderFactory
import ru.zenrolio.di.module.metric.MetricModule_ProvideMetricSettingsFactory
import ru.zenrolio.di.module.metric.MetricModule_ProvideReportersListFactory
import ru.zenrolio.domain.autoupdate.AutoUpdateMediator_Factory
import ru.zenrolio.domain.bottomnavigation.BottomNavigationInteractor_Factory
import ru.zenrolio.domain.chat.ChatActionMetricSender_Factory
import ru.zenrolio.domain.chat.ChatMediator_Factory
import ru.zenrolio.domain.push.PushConfigurationsFactory
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.historyOperations.api.HistoryOperationsDeps
import ru.zenrolio.info.api.InfoDescriptionDeps
import ru.zenrolio.info.core.MobileServicesProvider
import ru.zenrolio.localization.api.LocalizationDeps
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.merchant.api.MerchantDeps
import ru.zenrolio.metrics.api.MetricsWrapperDeps
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.more.api.MoreDeps
import ru.zenrolio.navigation.AppInfoImpl
import ru.zenrolio.navigation.ChastiCicerone
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.notification.api.NotificationDeps
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.notification.api.NotificationSettings
import ru.zenrolio.onboarding.api.OnboardingDeps
import ru.zenrolio.orders.api.OrdersDeps
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.payments.api.PaymentsDeps
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.pdf.api.PdfDeps
import ru.zenrolio.presentation.developer.DeveloperFragment
import ru.zenrolio.presentation.developer.DeveloperViewModel
import ru.zenrolio.presentation.developer.DeveloperViewModel_Factory
import ru.zenrolio.promo.api.PromoDeps
import ru.zenrolio.qr.api.QrDeps
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultDeps
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.api.ScanProvider
import ru.zenrolio.schedule.api.ScheduleDeps
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.forms.api.ScoringFormsDeps
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs
import ru.zenrolio.screens.view.BottomNavigationFragment
import ru.zenrolio.screens.view.WebViewFragment
import ru.zenrolio.screens.viewmodel.BottomNavigationViewModel
import ru.zenrolio.screens.viewmodel.BottomNavigationViewModel_Factory
import ru.zenrolio.screens.viewmodel.NavigationByUrlSelector
import ru.zenrolio.screens.viewmodel.NavigationByUrlSelectorImpl_Factory
import ru.zenrolio.screens.viewmodel.WebViewViewModel
import ru.zenrolio.screens.viewmodel.WebViewViewModel_Factory
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.api.SubscriptionsProvider
import ru.cylevik.metric.api.MetricProvider

/**
 * Holds the builder entry point and the nested component, injector and factory classes; the outer
 * class itself keeps no state.
 */
@DaggerGenerated
class DaggerAppComponent {
    companion object {
        /**
         * Static so Java callers can write DaggerAppComponent.builder(). Every call returns a
         * fresh Builder, and each component built from one keeps its own separate set of
         * singletons.
         */
        @JvmStatic
        fun builder(): AppComponent.Builder {
            return Builder()
        }
    }

    /**
     * Collects the single required input, the context, before a component can be built.
     */
    class Builder : AppComponent.Builder {
        /**
         * Stays null until setContext is called; build() will not proceed while it is null.
         */
        @JvmField
        var context: Context? = null

        override fun setContext(context: Context?): AppComponent.Builder {
            // Null is accepted here; the check is deferred to build().
            this.context = context
            // Returning this allows chained calls such as builder().setContext(ctx).build().
            return this
        }

        override fun build(): AppComponent {
            // Throws IllegalStateException when setContext was never called or was given null,
            // which is why the non-null assertion on the next line cannot fail.
            Preconditions.checkBuilderRequirement(context, Context::class.java)
            // Each build creates new module instances and a new component, so building twice
            // yields two graphs whose memoized objects are not shared.
            return AppComponentImpl(AppModule(), CiceroneModule(), DeviceInfoModule(), DispatchersModule(),
                    MetricModule(), NetworkModule(), PriceFormatterModule(), context!!)
        }
    }

    /**
     * Serves the AppComponent getters used by feature code and the inject entry point for the
     * application. The unchecked casts are needed where implementation providers are exposed under
     * their interface types and where typed factories go into maps of generic providers. Kotlin
     * runs property initializers and the init block top to bottom, so the field order below is the
     * construction order, and a field may only read providers declared above it.
     */
    @Suppress("UNCHECKED_CAST")
    class AppComponentImpl(
        appModule: AppModule,
        ciceroneModule: CiceroneModule,
        deviceInfoModule: DeviceInfoModule,
        dispatchersModule: DispatchersModule,
        metricModule: MetricModule,
        networkModule: NetworkModule,
        priceFormatterModule: PriceFormatterModule,
        context: Context
    ) : AppComponent {
        /**
         * Self-reference used by the subcomponent factory providers below; they read it only when
         * their get() runs, which happens after construction has finished.
         */
        @JvmField
        val appComponent: AppComponentImpl = this

        /**
         * Returned as-is by getContext and handed directly to MobileServicesProvider and
         * PushConfigurationsFactory in inject; the rest of the graph reaches the same object
         * through contextProvider.
         */
        @JvmField
        val context: Context = context

        /**
         * The same module instance that dispatchersContainerFactory is built from further down.
         */
        @JvmField
        val dispatchersModule: DispatchersModule = dispatchersModule

        /**
         * Each get() returns a new factory bound to this component. The factory keeps only that
         * reference, so creating many is cheap. These providers are what the Android injector map
         * in inject looks up by activity or fragment class.
         */
        @JvmField
        val splashActivitySubcomponentFactoryProvider =
                object : Provider<ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory> {
                    override fun get(): ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
                        return SplashActivitySubcomponentFactory(appComponent)
                    }
                }

        @JvmField
        val mainActivitySubcomponentFactoryProvider =
                object : Provider<ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory> {
                    override fun get(): ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory {
                        return MainActivitySubcomponentFactory(appComponent)
                    }
                }

        /**
         * Unlike the others, this factory takes no component, because the injector it creates sets
         * no members.
         */
        @JvmField
        val deeplinkActivitySubcomponentFactoryProvider =
                object : Provider<ActivityModule_BindDeeplinkActivity.DeeplinkActivitySubcomponent.Factory> {
                    override fun get(): ActivityModule_BindDeeplinkActivity.DeeplinkActivitySubcomponent.Factory {
                        return DeeplinkActivitySubcomponentFactory()
                    }
                }

        /**
         * Fragment factories follow the same pattern as the activity ones. Each hands out an
         * injector that reads the component's shared providers.
         */
        @JvmField
        val developerFragmentSubcomponentFactoryProvider =
                object : Provider<FragmentModule_BindDeveloperFragment.DeveloperFragmentSubcomponent.Factory> {
                    override fun get(): FragmentModule_BindDeveloperFragment.DeveloperFragmentSubcomponent.Factory {
                        return DeveloperFragmentSubcomponentFactory(appComponent)
                    }
                }

        @JvmField
        val bottomNavigationFragmentSubcomponentFactoryProvider =
                object : Provider<FragmentModule_BindBottomNavigationFragment.BottomNavigationFragmentSubcomponent.Factory> {
                    override fun get(): FragmentModule_BindBottomNavigationFragment.BottomNavigationFragmentSubcomponent.Factory {
                        return BottomNavigationFragmentSubcomponentFactory(appComponent)
                    }
                }

        @JvmField
        val webViewFragmentSubcomponentFactoryProvider =
                object : Provider<FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> {
                    override fun get(): FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory {
                        return WebViewFragmentSubcomponentFactory(appComponent)
                    }
                }

        /**
         * Wraps the context as a provider so module factories can take it like any other
         * dependency; every get() returns this same instance.
         */
        @JvmField
        val contextProvider = InstanceFactory.create(context)

        /**
         * Memoized: created on first get() and then reused. The base URL, the chat object and
         * DeveloperViewModel all read this one host interactor.
         */
        @JvmField
        val hostInteractorProvider =
                DoubleCheck.provider(NetworkModule_ProvideHostInteractorFactory(networkModule, contextProvider))

        /**
         * Memoized, so the first URL built from the host interactor is the one that every later
         * get() returns, including getBaseUrl, baseUrl and Retrofit.
         */
        @JvmField
        val baseUrlProvider =
                DoubleCheck.provider(NetworkModule_ProvideBaseUrlFactory(networkModule, hostInteractorProvider))

        /**
         * Unscoped, so it builds a new object on every get(). Its only reader is the memoized
         * clientInfoRemoteStorageProvider, which asks for one on first use.
         */
        @JvmField
        val clientInfoRemoteStorageFactory = ClientInfoRemoteStorageFactory_Factory(baseUrlProvider)

        /**
         * One local device-info storage, shared by the header interceptor, metric settings and the
         * device info repository.
         */
        @JvmField
        val deviceInfoLocalStorageProvider =
                DoubleCheck.provider(DeviceInfoModule_GetDeviceInfoLocalStorageFactory(deviceInfoModule, contextProvider))

        /**
         * The component itself as a provider. It is passed to the feature deps modules below
         * (auth, localization, config, notifications, metrics wrapper, orders, payments,
         * subscriptions, QR, scan and merchant), so those feature providers receive this component
         * as their input.
         */
        @JvmField
        val appComponentProvider = InstanceFactory.create<AppComponent>(this)

        /**
         * Built lazily. Because the header interceptor takes it, the first creation of the HTTP
         * client also creates the auth provider.
         */
        @JvmField
        val authProvider =
                DoubleCheck.provider(AuthDepsModule_Companion_ProvideAuthProviderFactory(appComponentProvider))

        /**
         * Unscoped, but its only reader is the memoized OkHttp client factory, so the interceptor
         * is requested when that client is first built.
         */
        @JvmField
        val chastiInterceptorProvider = NetworkModule_ProvideChastiInterceptorFactory(networkModule, contextProvider,
                deviceInfoLocalStorageProvider, authProvider)

        /**
         * A single Gson instance, shared by the error interceptor, Retrofit, the raw resource
         * provider and the client local storage.
         */
        @JvmField
        val gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory(networkModule))

        @JvmField
        val networkErrorInterceptorProvider = NetworkModule_ProvideNetworkErrorInterceptorFactory(networkModule,
                gsonProvider)

        /**
         * The Android resources object, memoized. It is read by the wrapper below, the raw
         * resource provider and the chat object.
         */
        @JvmField
        val resourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory(appModule, contextProvider))

        /**
         * The wrapper around resources and context. It is what getResourcesProvider returns and
         * what most view models, the chat metrics and the push setup receive.
         */
        @JvmField
        val resourcesWrapperProvider = DoubleCheck.provider(AppModule_ProvideResourcesWrapperProviderFactory(appModule,
                resourcesProvider, contextProvider))

        /**
         * The metrics chain is built in three steps: settings come from the context, device
         * storage and the resources wrapper; the reporters list needs those settings; the metric
         * provider needs both. All three are memoized, so the chain is built only once.
         */
        @JvmField
        val metricSettingsProvider = DoubleCheck.provider(MetricModule_ProvideMetricSettingsFactory(metricModule,
                contextProvider, deviceInfoLocalStorageProvider, resourcesWrapperProvider))

        @JvmField
        val reportersListProvider = DoubleCheck.provider(MetricModule_ProvideReportersListFactory(metricModule,
                contextProvider, metricSettingsProvider))

        /**
         * This single metric provider is shared by the HTTP metrics interceptor, the chat action
         * sender, MainActivity, the application and its RxErrorHandler.
         */
        @JvmField
        val metricProvider = DoubleCheck.provider(MetricModule_ProvideMetricProviderFactory(metricModule,
                metricSettingsProvider, reportersListProvider))

        /**
         * The client is built once from four interceptors. The metrics and timeout interceptor
         * factories are created inline because nothing else in the graph reads them.
         * getOkHttpClient and okHttpClient both return this instance.
         */
        @JvmField
        val okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideChastiOkHttpClientFactory(networkModule,
                chastiInterceptorProvider, networkErrorInterceptorProvider,
                NetworkModule_ProvideMetricsInterceptorFactory(networkModule, metricProvider),
                NetworkModule_ProvideTimeoutInterceptorFactory(networkModule)))

        /**
         * Combines the shared client, the memoized base URL and Gson, so the endpoint is fixed at
         * whatever URL existed when Retrofit was first requested.
         */
        @JvmField
        val retrofitProvider = DoubleCheck.provider(ChatModule_Companion_ProvideRetrofitFactory(okHttpClientProvider,
                baseUrlProvider, gsonProvider))

        /**
         * Created from that one Retrofit instance, so it shares its client, Gson and base URL.
         */
        @JvmField
        val garbetixRetrofitApiProvider =
                DoubleCheck.provider(ChatModule_Companion_ProvideGarbetixRetrofitApiFactory(retrofitProvider))

        /**
         * Reads raw resources with the shared Gson. It is the same instance that
         * getRawResourceProvider and getRawResources return.
         */
        @JvmField
        val rawResourceProvider = DoubleCheck.provider(AppModule_ProvideRawResourceProviderFactory(appModule,
                resourcesProvider, gsonProvider))

        /**
         * Combines the storage factory, the API, raw resources and a new DTO mapper. Since the
         * result is memoized, each of those inputs is read only once.
         */
        @JvmField
        val clientInfoRemoteStorageProvider = DoubleCheck.provider(ChatModule_Companion_ProvideClientInfoRemoteStorageFactory(
                clientInfoRemoteStorageFactory, garbetixRetrofitApiProvider, rawResourceProvider,
                ClientInfoDtoToModelMapper_Factory.create()))

        @JvmField
        val clientLocalStorageProvider =
                DoubleCheck.provider(ChatModule_Companion_ProvideClientLocalStorageFactory(contextProvider, gsonProvider))

        /**
         * One time manager, shared by the client info repository and the device info repository.
         */
        @JvmField
        val repositoryTimeManagerProvider =
                DoubleCheck.provider(ChatModule_Companion_ProvideRepositoryTimeManagerFactory.create())

        /**
         * A memoized implementation exposed under its interface type through the unchecked cast.
         * Both reads in inject receive this one repository.
         */
        @JvmField
        val clientInfoRepositoryProvider = DoubleCheck.provider(ClientInfoRepositoryImpl_Factory(
                clientInfoRemoteStorageProvider, clientLocalStorageProvider, repositoryTimeManagerProvider))
                as Provider<ClientInfoRepository>

        /**
         * A single logger, shared by the navigation pieces, deep links, the URL selector, the
         * WebView view model and WebViewFragment.
         */
        @JvmField
        val loggerProvider = DoubleCheck.provider(AppModule_ProvideLoggerFactory(appModule))

        @JvmField
        val sessionInMemoryStateProvider =
                DoubleCheck.provider(CiceroneModule_ProvideSessionInMemoryStateFactory(ciceroneModule, loggerProvider))

        /**
         * The navigator holder receives the session state built just above, so both refer to the
         * same memoized session.
         */
        @JvmField
        val appNavigatorHolderProvider = DoubleCheck.provider(CiceroneModule_ProvideAppNavigatorHolderFactory(
                ciceroneModule, loggerProvider, sessionInMemoryStateProvider))

        /**
         * Built from the component provider. It feeds the deep link converter and the developer,
         * splash and auto-update logic, and is returned by getLocalizationProvider.
         */
        @JvmField
        val localizationProvider = DoubleCheck.provider(
                LocalizationDepsModule_Companion_ProvideLocalizationProviderFactory(appComponentProvider))

        /**
         * Memoized converter, exposed as DeepLinkKeyConverter for the deep link processor.
         */
        @JvmField
        val deepLinkLocalizationKeyConverterProvider =
                DoubleCheck.provider(DeepLinkLocalizationKeyConverter_Factory(localizationProvider)) as Provider<DeepLinkKeyConverter>

        /**
         * Placeholder for the cicerone. The chain it breaks runs appRouterProvider →
         * deepLinkProcessorProvider → navigationDelegateProvider → routerProvider → this
         * placeholder → the cicerone (set in init) → appRouterProvider. Calling get() on it before
         * the init block attaches the delegate throws IllegalStateException, so no initializer
         * above init may resolve it eagerly.
         */
        @JvmField
        val routerDelegateFactory = DelegateFactory<ChastiCicerone>()

        /**
         * The router reads the cicerone through the placeholder; it is memoized and is also
         * injected into MainActivity.
         */
        @JvmField
        val routerProvider = DoubleCheck.provider(CiceroneModule_RouterFactory(ciceroneModule, routerDelegateFactory))

        /**
         * One navigation delegate, shared by the deep link processor, chat mediators,
         * DeveloperViewModel and the URL selector, and returned by getNavigationDelegate.
         */
        @JvmField
        val navigationDelegateProvider = DoubleCheck.provider(CiceroneModule_ProvideNavigationDelegateFactory(
                ciceroneModule, routerProvider, loggerProvider))

        /**
         * Unscoped factory kept as a field only so that the next line can wrap it.
         */
        @JvmField
        val deepLinkProcessorImplFactory = DeepLinkProcessorImpl_Factory(contextProvider, loggerProvider,
                deepLinkLocalizationKeyConverterProvider, navigationDelegateProvider)

        /**
         * The memoized processor under its interface type. It is injected into MainActivity and
         * read by the app router.
         */
        @JvmField
        val deepLinkProcessorProvider = DoubleCheck.provider(deepLinkProcessorImplFactory) as Provider<DeepLinkProcessor>

        /**
         * Last link of the cycle: it needs the deep link processor, which reaches the cicerone
         * placeholder, and the init block builds the cicerone from this field.
         */
        @JvmField
        val appRouterProvider = DoubleCheck.provider(CiceroneModule_ProvideAppRouterFactory(ciceroneModule,
                appNavigatorHolderProvider, deepLinkProcessorProvider))

        /**
         * Must stay below appRouterProvider. Property initializers and init blocks run in
         * declaration order, so if this block were placed above, that field would still be unset
         * when it is read here.
         */
        init {
            // Closes the dependency cycle: the cicerone is built from the app router,
            // whose dependencies already reach the cicerone through this delegate.
            val delegateFactory = routerDelegateFactory
            // Memoized, so the app router is read once and the same cicerone is returned to
            // app.cicerone in inject.
            val ciceroneProvider =
                    DoubleCheck.provider(CiceroneModule_ProvideCiceroneFactory(ciceroneModule, appRouterProvider))
            // Guards against attaching a delegate twice. The field is only ever set once, right
            // here.
            // From here on, routerDelegateFactory.get() and routerProvider both resolve to the
            // single memoized cicerone. The loop is safe to resolve only because every provider in
            // it is lazy.
            DelegateFactory.setDelegate(delegateFactory, ciceroneProvider)
        }

        /**
         * Built from the component. The application, AutoUpdateMediator and SplashViewModel read
         * it, and getConfigProvider returns it.
         */
        @JvmField
        val configProvider =
                DoubleCheck.provider(ConfigDepsModule_Companion_ProvideConfigProviderFactory(appComponentProvider))

        @JvmField
        val chatLoggerProvider = DoubleCheck.provider(ChatModule_Companion_ProvideChatLoggerFactory(
                ChatHttpLogToDisplayLogsHttpLogMapper_Factory.create()))

        /**
         * One chat object, built from the context, resources, host interactor and chat logger.
         * Every ChatMediator receives this same instance.
         */
        @JvmField
        val chatProvider = DoubleCheck.provider(ChatModule_Companion_ProvideChatFactory(contextProvider,
                resourcesProvider, hostInteractorProvider, chatLoggerProvider))

        /**
         * One notification provider, shared by the chat metrics, DeveloperViewModel, the push
         * configuration and the application.
         */
        @JvmField
        val notificationProvider = DoubleCheck.provider(
                NotificationDepsModule_Companion_ProvideNotificationProviderFactory(appComponentProvider))

        /**
         * Unscoped: each ChatMediator built from the factory below gets its own metric sender.
         */
        @JvmField
        val chatActionMetricSenderFactory = ChatActionMetricSender_Factory(metricProvider, resourcesWrapperProvider,
                notificationProvider)

        @JvmField
        val deviceInfoRepositoryImplFactory = DeviceInfoRepositoryImpl_Factory(deviceInfoLocalStorageProvider,
                repositoryTimeManagerProvider)

        /**
         * A memoized implementation exposed under its interface type through the unchecked cast.
         */
        @JvmField
        val deviceInfoRepositoryProvider = DoubleCheck.provider(deviceInfoRepositoryImplFactory) as Provider<DeviceInfoRepository>

        @JvmField
        val coroutinesChatConnectorProvider =
                DoubleCheck.provider(ChatModule_Companion_ProvideCoroutinesChatConnectorFactory.create())

        /**
         * Unscoped: every get() builds a new ChatMediator. It has three readers. The lifecycle
         * listener and each BottomNavigationViewModel obtain their own mediators, while
         * chatMediatorProvider memoizes a separate one for getChatMediatorDelegate. All of these
         * mediators still share the memoized chat, repositories, connector and navigation
         * delegate.
         */
        @JvmField
        val chatMediatorFactory = ChatMediator_Factory(chatProvider, clientInfoRepositoryProvider,
                chatActionMetricSenderFactory, deviceInfoRepositoryProvider, coroutinesChatConnectorProvider,
                resourcesWrapperProvider, navigationDelegateProvider)

        /**
         * Memoized listener that receives the mediator factory itself rather than a built
         * mediator.
         */
        @JvmField
        val plaitLifecycleListenerProvider =
                DoubleCheck.provider(AppModule_ProvidePlaitLifecycleListenerFactory(appModule, chatMediatorFactory))

        @JvmField
        val metricsProviderProvider = DoubleCheck.provider(
                MetricsWrapperDepsModule_Companion_ProvideMetricsProviderFactory(appComponentProvider))

        /**
         * The one memoized mediator, used only by getChatMediatorDelegate.
         */
        @JvmField
        val chatMediatorProvider = DoubleCheck.provider(chatMediatorFactory)

        @JvmField
        val ordersProvider =
                DoubleCheck.provider(OrdersDepsModule_Companion_ProvideOrdersProviderFactory(appComponentProvider))

        @JvmField
        val paymentsProvider =
                DoubleCheck.provider(PaymentsDepsModule_Companion_ProvidePaymentsProviderFactory(appComponentProvider))

        /**
         * Built from the context. getFormatter and getPriceFormatter both return this instance.
         */
        @JvmField
        val priceFormatterProvider = DoubleCheck.provider(PriceFormatterModule_ProvidePriceFormatterFactory(
                priceFormatterModule, contextProvider))

        @JvmField
        val subscriptionsProvider = DoubleCheck.provider(
                SubscriptionsDepsModule_Companion_ProvideSubscriptionsProviderFactory(appComponentProvider))

        @JvmField
        val qrErrorHandlerProvider =
                DoubleCheck.provider(QrDepsModule_Companion_ProvideQrErrorHandlerFactory(appComponentProvider))

        @JvmField
        val scanProvider =
                DoubleCheck.provider(ScanDepsModule_Companion_ProvideScanProviderFactory(appComponentProvider))

        /**
         * Takes no inputs; it is memoized and returned by getScoringFormsExternalConfigs.
         */
        @JvmField
        val scoringFormsExternalConfigsProvider = DoubleCheck.provider(
                ScoringFormsDepsModule_Companion_ProvideScoringFormsExternalConfigsFactory.create())

        /**
         * Built from the context and returned by getSettings.
         */
        @JvmField
        val notificationSettingsProvider = DoubleCheck.provider(
                NotificationDepsModule_Companion_ProvideNotificationSettingsFactory(contextProvider))

        @JvmField
        val merchantProvider =
                DoubleCheck.provider(MerchantDepsModule_Companion_ProvideMerchantProviderFactory(appComponentProvider))

        /**
         * Unscoped: every view model built below gets a new DispatchersContainer from the module.
         * getDispatchersContainer does not use this factory and constructs one directly.
         */
        @JvmField
        val dispatchersContainerFactory = DispatchersModule_ProvideDispatchersContainerFactory(dispatchersModule)

        /**
         * Unscoped, so each request produces a new DeveloperViewModel that is wired to the shared
         * singletons listed here.
         */
        @JvmField
        val developerViewModelFactory = DeveloperViewModel_Factory(hostInteractorProvider, authProvider,
                paymentsProvider, ordersProvider, merchantProvider, navigationDelegateProvider,
                resourcesWrapperProvider, priceFormatterProvider, localizationProvider, dispatchersContainerFactory,
                notificationProvider)

        /**
         * Unscoped: each BottomNavigationViewModel gets its own AutoUpdateMediator.
         */
        @JvmField
        val autoUpdateMediatorFactory = AutoUpdateMediator_Factory(configProvider, localizationProvider)

        /**
         * One APK updater, shared by BottomNavigationViewModel and the BottomNavigationFragment
         * injector.
         */
        @JvmField
        val apkUpdaterProvider =
                DoubleCheck.provider(AutoUpdateModule_Companion_ProvideApkUpdaterFactory(contextProvider))

        @JvmField
        val bottomNavigationInteractorProvider = DoubleCheck.provider(BottomNavigationInteractor_Factory.create())

        @JvmField
        val bottomNavigationViewModelFactory = BottomNavigationViewModel_Factory(chatMediatorFactory,
                autoUpdateMediatorFactory, apkUpdaterProvider, resourcesWrapperProvider, dispatchersContainerFactory,
                bottomNavigationInteractorProvider, metricsProviderProvider)

        /**
         * The memoized wrapper on the next line is the only reader of this factory, so a single
         * selector is built.
         */
        @JvmField
        val navigationByUrlSelectorFactory = NavigationByUrlSelectorImpl_Factory(navigationDelegateProvider,
                localizationProvider, resourcesWrapperProvider, loggerProvider)

        @JvmField
        val navigationByUrlSelectorProvider = DoubleCheck.provider(navigationByUrlSelectorFactory) as Provider<NavigationByUrlSelector>

        /**
         * Unscoped: each request yields a new WebViewViewModel that holds the shared URL selector.
         */
        @JvmField
        val webViewViewModelFactory = WebViewViewModel_Factory(navigationByUrlSelectorProvider, loggerProvider,
                metricsProviderProvider, dispatchersContainerFactory, resourcesWrapperProvider)

        /**
         * One data store, shared by SplashViewModel and MainActivity.
         */
        @JvmField
        val deviceInfoDataStoreProvider = DoubleCheck.provider(DeviceInfoModule_ProvideDeviceInfoDataStoreFactory(
                deviceInfoModule, contextProvider))

        @JvmField
        val splashViewModelFactory = SplashViewModel_Factory(deviceInfoDataStoreProvider, localizationProvider,
                configProvider, resourcesWrapperProvider, dispatchersContainerFactory, metricsProviderProvider)

        /**
         * Maps each ViewModel class to its unscoped factory, so every lookup through the map
         * builds a new view model. The size hint of 4 matches the four entries; a new view model
         * needs both an entry here and an updated hint.
         */
        @JvmField
        val appViewModelFactoryFactory = AppViewModelFactory_Factory(
                MapProviderFactory.builder<Class<out ViewModel?>, ViewModel>(4)
                        .put(DeveloperViewModel::class.java, developerViewModelFactory as Provider<ViewModel>)
                        .put(BottomNavigationViewModel::class.java, bottomNavigationViewModelFactory as Provider<ViewModel>)
                        .put(WebViewViewModel::class.java, webViewViewModelFactory as Provider<ViewModel>)
                        .put(SplashViewModel::class.java, splashViewModelFactory as Provider<ViewModel>)
                        .build())

        /**
         * One AppViewModelFactory for the whole component, shared by SplashActivity and the
         * developer, bottom navigation and WebView fragments.
         */
        @JvmField
        val appViewModelFactoryProvider = DoubleCheck.provider(appViewModelFactoryFactory)

        override fun getLocalizationProvider(): LocalizationProvider {
            return localizationProvider.get()
        }

        override fun getNavigationDelegate(): NavigationDelegate {
            return navigationDelegateProvider.get()
        }

        override fun getResourcesProvider(): ResourcesProvider {
            // Returns the resources wrapper, not the raw Android resources held in
            // resourcesProvider.
            return resourcesWrapperProvider.get()
        }

        /**
         * getBaseUrl and baseUrl return the same memoized URL.
         */
        override fun getBaseUrl(): BaseUrl {
            return baseUrlProvider.get()
        }

        override fun baseUrl(): BaseUrl = baseUrlProvider.get()

        /**
         * Same client instance as getOkHttpClient.
         */
        override fun okHttpClient(): OkHttpClient = okHttpClientProvider.get()

        /**
         * Same formatter instance as getPriceFormatter.
         */
        override fun getFormatter(): PriceFormatter = priceFormatterProvider.get()

        /**
         * Same instance as getOrdersProvider.
         */
        override fun getOrderProvider(): OrdersProvider = ordersProvider.get()

        /**
         * Builds a new container on every call without going through dispatchersModule.
         */
        override fun getDispatchersContainer(): DispatchersContainer {
            return DispatchersContainer()
        }

        override fun getMetricsWrapperProvider(): MetricsWrapperProvider {
            return metricsProviderProvider.get()
        }

        override fun getOkHttpClient(): OkHttpClient {
            return okHttpClientProvider.get()
        }

        /**
         * Returns the builder's context directly rather than through contextProvider; both hold
         * the same object.
         */
        override fun getContext(): Context {
            return context
        }

        override fun getConfigProvider(): ConfigProvider {
            return configProvider.get()
        }

        override fun getRawResourceProvider(): RawResourceProvider {
            return rawResourceProvider.get()
        }

        override fun getPaymentsProvider(): PaymentsProvider {
            return paymentsProvider.get()
        }

        override fun getPriceFormatter(): PriceFormatter {
            return priceFormatterProvider.get()
        }

        override fun getOrdersProvider(): OrdersProvider {
            return ordersProvider.get()
        }

        override fun getLogger(): PartialLogger {
            return loggerProvider.get()
        }

        override fun getMetricProvider(): MetricProvider {
            return metricProvider.get()
        }

        override fun getAuthProvider(): AuthProvider {
            return authProvider.get()
        }

        override fun getNotificationProvider(): NotificationProvider {
            return notificationProvider.get()
        }

        override fun getSubscriptionsProvider(): SubscriptionsProvider {
            return subscriptionsProvider.get()
        }

        override fun getQrErrorHandler(): QrErrorHandler {
            return qrErrorHandlerProvider.get()
        }

        override fun getScoringFormsExternalConfigs(): ScoringFormsExternalConfigs {
            return scoringFormsExternalConfigsProvider.get()
        }

        override fun getScanProvider(): ScanProvider {
            return scanProvider.get()
        }

        /**
         * Builds a new AppInfoImpl on every call.
         */
        override fun getAppInfo(): AppInfoImpl {
            return AppInfoImpl()
        }

        /**
         * Not an AppComponent override. It returns the same instance as getRawResourceProvider.
         */
        fun getRawResources(): RawResourceProvider {
            return rawResourceProvider.get()
        }

        /**
         * Must run before the application looks up Android injectors, deps or its services,
         * because this method is the only place those fields are assigned.
         */
        override fun inject(app: App) {
            // Six class keys, one for each activity or fragment with a factory provider. Guava's
            // builder throws IllegalArgumentException at build() if a key is added twice.
            val injectorFactoriesWithClassKeys =
                    ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(6)
                            .put(SplashActivity::class.java,
                                    splashActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
                            .put(MainActivity::class.java,
                                    mainActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
                            .put(DeeplinkActivity::class.java,
                                    deeplinkActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
                            .put(DeveloperFragment::class.java,
                                    developerFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
                            .put(BottomNavigationFragment::class.java,
                                    bottomNavigationFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
                            .put(WebViewFragment::class.java,
                                    webViewFragmentSubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
                            .build()
            // No string-keyed injectors, so activities and fragments are resolved only by their
            // class.
            val injectorFactoriesWithStringKeys = ImmutableMap.of<String, javax.inject.Provider<AndroidInjector.Factory<*>>>()
            // Sets the DaggerApplication's Android injector, which later hands each activity or
            // fragment to the factory registered for its class.
            DaggerApplication_MembersInjector.injectAndroidInjector(app,
                    DispatchingAndroidInjector_Factory.newInstance<Any>(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys))
            // All 21 keys map to this one component, so feature code that looks up any of these
            // Deps types by class receives the same object. The size hint matches the entry count.
            app.depsMap = ImmutableMap.builderWithExpectedSize<Class<out Deps>, Deps>(21)
                    .put(AuthDeps::class.java, this)
                    .put(ConfigDeps::class.java, this)
                    .put(InfoDescriptionDeps::class.java, this)
                    .put(LocalizationDeps::class.java, this)
                    .put(MoreDeps::class.java, this)
                    .put(OnboardingDeps::class.java, this)
                    .put(OrdersDeps::class.java, this)
                    .put(PaymentsDeps::class.java, this)
                    .put(ScanDeps::class.java, this)
                    .put(MerchantDeps::class.java, this)
                    .put(ResultDeps::class.java, this)
                    .put(ScheduleDeps::class.java, this)
                    .put(PromoDeps::class.java, this)
                    .put(ScoringDeps::class.java, this)
                    .put(ScoringFormsDeps::class.java, this)
                    .put(SubscriptionsDeps::class.java, this)
                    .put(PdfDeps::class.java, this)
                    .put(HistoryOperationsDeps::class.java, this)
                    .put(QrDeps::class.java, this)
                    .put(NotificationDeps::class.java, this)
                    .put(MetricsWrapperDeps::class.java, this)
                    .build()
            app.clientInfoRepository = clientInfoRepositoryProvider.get()
            // Resolves the placeholder, which works here because the init block has already
            // attached the cicerone.
            app.cicerone = routerDelegateFactory.get()
            app.metricProvider = metricProvider.get()
            app.configProvider = configProvider.get()
            // The same memoized instance that was assigned to app.metricProvider above.
            val errorMetricProvider = metricProvider.get()
            app.rxErrorHandler = RxErrorHandler(errorMetricProvider)
            app.lifecycleListener = plaitLifecycleListenerProvider.get()
            // The same repository instance as app.clientInfoRepository.
            val clientInfoRepository = clientInfoRepositoryProvider.get()
            val pushNotificationProvider = notificationProvider.get()
            // The push setup gets the Gms mapper, while app.ednaMessageToNotificationModelMapper
            // below is given a different mapper type.
            val mapper = GmsEdnaMessageToNotificationModelMapper()
            // A separate MobileServicesProvider from the one assigned to
            // app.mobileServicesProvider below; the two are distinct objects.
            val pushMobileServicesProvider = MobileServicesProvider(context)
            val pushResourcesProvider = resourcesWrapperProvider.get()
            app.pushConfigurationsFactory = PushConfigurationsFactory(clientInfoRepository, pushNotificationProvider,
                    mapper, pushMobileServicesProvider, context, pushResourcesProvider)
            app.notificationProvider = notificationProvider.get()
            app.mobileServicesProvider = MobileServicesProvider(context)
            app.ednaMessageToNotificationModelMapper = EdnaMessageToNotificationModelMapper()
            app.metricsWrapperProvider = metricsProviderProvider.get()
        }

        /**
         * Returns the single memoized mediator, which is not the instance held by the lifecycle
         * listener or any BottomNavigationViewModel.
         */
        override fun getChatMediatorDelegate(): ChatMediatorDelegate {
            return chatMediatorProvider.get()
        }

        override fun getSettings(): NotificationSettings {
            return notificationSettingsProvider.get()
        }
    }

    /**
     * Injects WebViewFragment with the shared logger and view model factory; the fragment's view
     * models themselves are built later through that factory.
     */
    class WebViewFragmentSubcomponentImpl(@JvmField val appComponentImpl: AppComponentImpl) :
            FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
        override fun inject(instance: WebViewFragment) {
            instance.logger = appComponentImpl.loggerProvider.get()
            instance.viewModelFactory = appComponentImpl.appViewModelFactoryProvider.get()
        }
    }

    /**
     * Injects the shared view model factory and the same APK updater that
     * BottomNavigationViewModel receives.
     */
    class BottomNavigationFragmentSubcomponentImpl(@JvmField val appComponentImpl: AppComponentImpl) :
            FragmentModule_BindBottomNavigationFragment.BottomNavigationFragmentSubcomponent {
        override fun inject(instance: BottomNavigationFragment) {
            instance.viewModelFactory = appComponentImpl.appViewModelFactoryProvider.get()
            instance.apkUpdater = appComponentImpl.apkUpdaterProvider.get()
        }
    }

    class DeveloperFragmentSubcomponentImpl(@JvmField val appComponentImpl: AppComponentImpl) :
            FragmentModule_BindDeveloperFragment.DeveloperFragmentSubcomponent {
        override fun inject(instance: DeveloperFragment) {
            instance.viewModelFactory = appComponentImpl.appViewModelFactoryProvider.get()
        }
    }

    /**
     * Keeps no component reference because it sets nothing on the activity.
     */
    class DeeplinkActivitySubcomponentImpl : ActivityModule_BindDeeplinkActivity.DeeplinkActivitySubcomponent {
        override fun inject(instance: DeeplinkActivity) {
            // DeeplinkActivity has no injected members
        }
    }

    /**
     * Every value injected here is memoized, so MainActivity holds the same router, navigation
     * delegate, data store, metric provider and deep link processor as the rest of the graph.
     * Reading the router resolves the cicerone placeholder, which works only because the
     * component's init block has run.
     */
    class MainActivitySubcomponentImpl(@JvmField val appComponentImpl: AppComponentImpl) :
            ActivityModule_BindMainActivity.MainActivitySubcomponent {
        override fun inject(instance: MainActivity) {
            instance.router = appComponentImpl.routerProvider.get()
            instance.navigationDelegate = appComponentImpl.navigationDelegateProvider.get()
            instance.dataStore = appComponentImpl.deviceInfoDataStoreProvider.get()
            instance.metricProvider = appComponentImpl.metricProvider.get()
            instance.deepLinkProcessor = appComponentImpl.deepLinkProcessorProvider.get()
        }
    }

    class SplashActivitySubcomponentImpl(@JvmField val appComponentImpl: AppComponentImpl) :
            ActivityModule_BindSplashActivity.SplashActivitySubcomponent {
        override fun inject(instance: SplashActivity) {
            instance.viewModelFactory = appComponentImpl.appViewModelFactoryProvider.get()
        }
    }

    /**
     * create ignores the fragment it receives; the injector keeps only the component and reads the
     * fragment's values during inject.
     */
    class WebViewFragmentSubcomponentFactory(@JvmField val appComponentImpl: AppComponentImpl) :
            FragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory {
        override fun create(instance: WebViewFragment): AndroidInjector<WebViewFragment> {
            return WebViewFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class BottomNavigationFragmentSubcomponentFactory(@JvmField val appComponentImpl: AppComponentImpl) :
            FragmentModule_BindBottomNavigationFragment.BottomNavigationFragmentSubcomponent.Factory {
        override fun create(instance: BottomNavigationFragment): AndroidInjector<BottomNavigationFragment> {
            return BottomNavigationFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class DeveloperFragmentSubcomponentFactory(@JvmField val appComponentImpl: AppComponentImpl) :
            FragmentModule_BindDeveloperFragment.DeveloperFragmentSubcomponent.Factory {
        override fun create(instance: DeveloperFragment): AndroidInjector<DeveloperFragment> {
            return DeveloperFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Takes no component, matching its injector, which sets nothing.
     */
    class DeeplinkActivitySubcomponentFactory :
            ActivityModule_BindDeeplinkActivity.DeeplinkActivitySubcomponent.Factory {
        override fun create(instance: DeeplinkActivity): AndroidInjector<DeeplinkActivity> {
            return DeeplinkActivitySubcomponentImpl()
        }
    }

    class MainActivitySubcomponentFactory(@JvmField val appComponentImpl: AppComponentImpl) :
            ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory {
        override fun create(instance: MainActivity): AndroidInjector<MainActivity> {
            return MainActivitySubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * create ignores the activity argument; SplashActivity receives only the shared view model
     * factory during inject.
     */
    class SplashActivitySubcomponentFactory(@JvmField val appComponentImpl: AppComponentImpl) :
            ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
        override fun create(instance: SplashActivity): AndroidInjector<SplashActivity> {
            return SplashActivitySubcomponentImpl(appComponentImpl)
        }
    }
}
