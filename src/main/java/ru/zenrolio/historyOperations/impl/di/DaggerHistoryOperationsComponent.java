/*
 * Builds the dependency graph for the operation history feature from a HistoryOperationsDeps and
 * gives both of its fragments one shared view model factory. factory().create(deps) rejects null
 * deps and builds HistoryOperationsComponentImpl. Its constructor wires providers in a chain:
 * adapters that read single values from deps feed Retrofit, remote storage, the repository and the
 * interactor, and the two view model factories are collected into a map keyed by view model class.
 * The constructor only stores providers and makes no get call itself, so injection is the first
 * point where this file asks for a value.
 */
package ru.zenrolio.historyOperations.impl.di;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import ru.zenrolio.historyOperations.impl.data.mapper.DetailsOperationDtoToModelMapper_Factory;
import ru.zenrolio.historyOperations.impl.data.mapper.HistoryOperationDtoToModelMapper_Factory;
import ru.zenrolio.historyOperations.impl.data.repository.HistoryOperationsRepositoryImpl_Factory;
import ru.zenrolio.historyOperations.impl.domain.HistoryOperationsInteractor_Factory;
import ru.zenrolio.historyOperations.impl.presentation.details.viewmodel.OperationDetailsViewModel;
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.historyOperations.api.HistoryOperationsDeps;
import ru.zenrolio.historyOperations.impl.presentation.details.view.OperationDetailsFragment;
import ru.zenrolio.historyOperations.impl.presentation.details.viewmodel.OperationDetailsViewModel_Factory;
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsFragment;
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsViewModel_Factory;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * Holds only static entry points, and the private constructor stops it from being instantiated.
 */
@DaggerGenerated
public final class DaggerHistoryOperationsComponent {
    private DaggerHistoryOperationsComponent() {
    }

    /**
     * Returns a new stateless Factory on each call, and each create call on it builds an
     * independent component with its own memoised objects.
     */
    public static HistoryOperationsComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements HistoryOperationsComponent.Factory {
        @Override
        public HistoryOperationsComponent create(HistoryOperationsDeps deps) {
            // A null deps fails here with NullPointerException before any provider is built,
            // rather than later at the first injection.
            Preconditions.checkNotNull(deps);
            return new HistoryOperationsComponentImpl(deps);
        }
    }

    /**
     * DoubleCheck makes Retrofit, the remote storage, the repository and the view model factory
     * single per instance of this class, not per process.
     */
    public static final class HistoryOperationsComponentImpl implements HistoryOperationsComponent {
        /**
         * Each of the adapter providers assigned from deps re-reads its value from deps on every
         * get instead of caching it.
         */
        public Provider dispatchersContainerProvider;

        public Provider navigationDelegateProvider;

        public Provider priceFormatterProvider;

        public Provider baseUrlProvider;

        public Provider okHttpClientProvider;

        public Provider rawResourceProviderProvider;

        public Provider resourcesProvider;

        public Provider localizationProvider;

        public Provider providerImplProvider;

        public Provider repositoryProvider;

        public Provider interactorProvider;

        public Provider presenterProvider;

        public Provider historyOperationsFragmentSubcomponentFactoryProvider;

        public Provider operationDetailsFragmentSubcomponentFactoryProvider;

        public HistoryOperationsViewModel_Factory historyOperationsViewModelProvider;

        public OperationDetailsViewModel_Factory operationDetailsViewModelProvider;

        public Provider viewModelFactoryProvider;

        public Provider fragmentFactoryProvider;

        public HistoryOperationsComponentImpl(HistoryOperationsDeps deps) {
            // Order matters here: each field must be assigned before it is passed to a later
            // constructor, or null would be handed on.
            this.dispatchersContainerProvider = new GetDispatchersContainerProvider(deps);
            this.navigationDelegateProvider = new GetNavigationDelegateProvider(deps);
            this.priceFormatterProvider = new GetPriceFormatterProvider(deps);
            this.baseUrlProvider = new GetBaseUrlProvider(deps);
            this.okHttpClientProvider = new GetOkHttpClientProvider(deps);
            this.rawResourceProviderProvider = new GetRawResourceProviderProvider(deps);
            this.resourcesProvider = new GetResourcesProviderProvider(deps);
            this.localizationProvider = new GetLocalizationProviderProvider(deps);
            // With DoubleCheck, the first get builds Retrofit and every later get returns that
            // same object; Gson comes from a shared factory instance, not from deps.
            Provider retrofitProvider = DoubleCheck.provider(new HistoryOperationsModule_Companion_ProvideRetrofitFactory(
                okHttpClientProvider, baseUrlProvider, HistoryOperationsModule_Companion_ProvideGsonFactory.InstanceHolder.instance));
            // The remote storage is memoised too, so its wrapped factory is asked only once per
            // component; the Retrofit API factory is not wrapped, but it reads the memoised
            // Retrofit provider.
            Provider remoteStorageProvider = DoubleCheck.provider(new HistoryOperationsModule_Companion_ProvideHistoryOperationsRemoteStorageFactory(
                new HistoryOperationsModule_Companion_ProvideRemoteStorageFactoryFactory(baseUrlProvider), resourcesProvider,
                rawResourceProviderProvider, new HistoryOperationsModule_Companion_ProvideHistoryOperationsRetrofitApiFactory(retrofitProvider)));
            // Memoised, so every interactor, and through it both view models, shares one
            // repository; the two mappers come from their create() methods.
            this.repositoryProvider = DoubleCheck.provider(new HistoryOperationsRepositoryImpl_Factory(remoteStorageProvider,
                HistoryOperationDtoToModelMapper_Factory.create(), DetailsOperationDtoToModelMapper_Factory.create()));
            // Not memoised: each get builds a new interactor around the shared repository.
            this.interactorProvider = new HistoryOperationsInteractor_Factory(repositoryProvider);
            // Both view model factories take the same six providers in the same order, and that
            // order must match each factory's constructor.
            this.historyOperationsViewModelProvider = new HistoryOperationsViewModel_Factory(dispatchersContainerProvider,
                priceFormatterProvider, interactorProvider, localizationProvider, navigationDelegateProvider, resourcesProvider);
            this.operationDetailsViewModelProvider = new OperationDetailsViewModel_Factory(dispatchersContainerProvider,
                priceFormatterProvider, interactorProvider, localizationProvider, navigationDelegateProvider, resourcesProvider);
            // Maps each view model class to its factory; 2 is the number of entries put. The raw
            // Provider casts let the typed factories fit the map's ViewModel value type.
            // DoubleCheck makes the resulting ViewModelProvider.Factory one object shared by both
            // fragments.
            this.viewModelFactoryProvider = DoubleCheck.provider(new HistoryOperationsViewModelFactory_Factory(
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
                    .put(HistoryOperationsViewModel.class, (Provider) historyOperationsViewModelProvider)
                    .put(OperationDetailsViewModel.class, (Provider) operationDetailsViewModelProvider)
                    .build()));
        }

        /**
         * Sets the field directly rather than through a members injector; the cast is needed
         * because the provider is raw.
         */
        @Override
        public final void injectHistoryOperationsFragment(HistoryOperationsFragment fragment) {
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        /**
         * Gets the same memoised factory object as the history fragment, so both fragments resolve
         * view models through one map.
         */
        @Override
        public final void injectOperationDetailsFragment(OperationDetailsFragment fragment) {
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        /**
         * Each get calls deps.getDispatchersContainer() anew and throws NullPointerException on
         * null, so a missing dependency shows up at first use rather than at component creation.
         */
        public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
            public final HistoryOperationsDeps deps;

            public GetDispatchersContainerProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final DispatchersContainer get() {
                DispatchersContainer instance = deps.getDispatchersContainer();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Passed only to the two view model factories and fetched from deps on every get.
         */
        public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
            public final HistoryOperationsDeps deps;

            public GetNavigationDelegateProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final NavigationDelegate get() {
                NavigationDelegate instance = deps.getNavigationDelegate();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Used only by the two view model factories.
         */
        public static final class GetPriceFormatterProvider implements Provider<PriceFormatter> {
            public final HistoryOperationsDeps deps;

            public GetPriceFormatterProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final PriceFormatter get() {
                PriceFormatter instance = deps.getPriceFormatter();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Feeds both the Retrofit factory and the remote storage factory factory.
         */
        public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
            public final HistoryOperationsDeps deps;

            public GetBaseUrlProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final BaseUrl get() {
                BaseUrl instance = deps.getBaseUrl();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Passed only to the Retrofit factory in this component.
         */
        public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
            public final HistoryOperationsDeps deps;

            public GetOkHttpClientProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final OkHttpClient get() {
                OkHttpClient instance = deps.getOkHttpClient();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Used only by the remote storage factory, next to the resources provider.
         */
        public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
            public final HistoryOperationsDeps deps;

            public GetRawResourceProviderProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final RawResourceProvider get() {
                RawResourceProvider instance = deps.getRawResourceProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Shared by the remote storage factory and both view model factories.
         */
        public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
            public final HistoryOperationsDeps deps;

            public GetResourcesProviderProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final ResourcesProvider get() {
                ResourcesProvider instance = deps.getResourcesProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Passed to both view model factories.
         */
        public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
            public final HistoryOperationsDeps deps;

            public GetLocalizationProviderProvider(HistoryOperationsDeps deps) {
                this.deps = deps;
            }

            @Override
            public final LocalizationProvider get() {
                LocalizationProvider instance = deps.getLocalizationProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }
    }
}
