/*
 * Builds the configuration module's object graph on top of an AppComponent and exposes one entry
 * point, configProvider(). Factory.create() fills each provider field of a fresh
 * ConfigComponentImpl in dependency order. It starts with values borrowed from the AppComponent,
 * then the network stack, preferences, remote storage, database and local storage, default
 * storage, the repository and the config provider. Most links are DoubleCheck-wrapped, so each is
 * built once per component on first request. Nothing is constructed until configProvider() is
 * first called.
 */
package ru.zenrolio.config.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.config.api.ConfigDeps;
import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.config.impl.data.local.ConfigDefaultStorageImpl_Factory;
import ru.zenrolio.config.impl.data.local.ConfigLocalStorageImpl_Factory;
import ru.zenrolio.config.impl.data.mapper.ConfigDtoToModelMapper_Factory;
import ru.zenrolio.config.impl.data.mapper.ConfigEntityToModelMapper_Factory;
import ru.zenrolio.config.impl.data.mapper.ConfigModelToEntityMapper_Factory;
import ru.zenrolio.config.impl.data.repository.ConfigRepositoryImpl_Factory;
import ru.zenrolio.config.impl.domain.ConfigProviderImpl_Factory;
import ru.zenrolio.di.AppComponent;
import ru.zenrolio.network.core.BaseUrl;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class DaggerConfigComponent {
    // Each call returns a new, stateless Factory, so separate create() calls yield independent
    // graphs.
    public static ConfigComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements ConfigComponent.Factory {
        @Override
        public ConfigComponent create(AppComponent appComponent) {
            ConfigComponentImpl impl = new ConfigComponentImpl();
            impl.baseUrlProvider = new ConfigComponentImpl.GetBaseUrlProvider(appComponent);
            impl.configRemoteStorageFactoryProvider = DoubleCheck.provider(new ConfigModule_Companion_ProvideConfigRemoteStorageFactoryFactory(impl.baseUrlProvider));
            impl.getOkHttpClientProvider = new ConfigComponentImpl.GetOkHttpClientProvider(appComponent);
            impl.provideGsonProvider = DoubleCheck.provider(new ConfigModule_Companion_ProvideGsonFactory());
            // Retrofit needs the OkHttp client, base URL and Gson providers, which is why those
            // three are set up first.
            impl.provideRetrofitProvider = DoubleCheck.provider(new ConfigModule_Companion_ProvideRetrofitFactory(impl.getOkHttpClientProvider, impl.baseUrlProvider, impl.provideGsonProvider));
            impl.provideConfigApiProvider = DoubleCheck.provider(new ConfigModule_Companion_ProvideConfigApiFactory(impl.provideRetrofitProvider));
            impl.getContextProvider = new ConfigComponentImpl.GetContextProvider(appComponent);
            // This provider is not wrapped in DoubleCheck, so each consumer that resolves it
            // triggers its own preferences lookup.
            impl.provideSharedPreferencesProvider = new ConfigModule_Companion_ProvideSharedPreferencesFactory(impl.getContextProvider);
            // Remote storage is produced by the cached storage factory from the API, preferences
            // and a DTO mapper. The mapper factory is unscoped, so the mapper is built when this
            // link first resolves.
            impl.provideConfigRemoteStorageProvider = DoubleCheck.provider(new ConfigModule_Companion_ProvideConfigRemoteStorageFactory(impl.configRemoteStorageFactoryProvider, impl.provideConfigApiProvider, impl.provideSharedPreferencesProvider, ConfigDtoToModelMapper_Factory.create()));
            impl.provideConfigDatabaseProvider = DoubleCheck.provider(new ConfigModule_Companion_ProvideConfigDatabaseFactory(impl.getContextProvider));
            // Local storage pairs the cached database with one mapper for each direction between
            // entity and model.
            impl.configLocalStorageImplProvider = DoubleCheck.provider(new ConfigLocalStorageImpl_Factory(impl.provideConfigDatabaseProvider, ConfigModelToEntityMapper_Factory.create(), ConfigEntityToModelMapper_Factory.create()));
            impl.configDefaultStorageImplProvider = DoubleCheck.provider(new ConfigDefaultStorageImpl_Factory(impl.getContextProvider));
            impl.configRepositoryImplProvider = DoubleCheck.provider(new ConfigRepositoryImpl_Factory(impl.provideConfigRemoteStorageProvider, impl.configLocalStorageImplProvider, impl.configDefaultStorageImplProvider, impl.provideSharedPreferencesProvider));
            impl.configProviderImplProvider = DoubleCheck.provider(new ConfigProviderImpl_Factory(impl.configRepositoryImplProvider));
            return impl;
        }
    }

    // The wiring is held as raw-typed, public, mutable fields so that Factory.create() can assign
    // them after construction.
    public static final class ConfigComponentImpl implements ConfigComponent {
        public Provider baseUrlProvider;

        public Provider configRemoteStorageFactoryProvider;

        public Provider getOkHttpClientProvider;

        public Provider provideGsonProvider;

        public Provider provideRetrofitProvider;

        public Provider provideConfigApiProvider;

        public Provider getContextProvider;

        public ConfigModule_Companion_ProvideSharedPreferencesFactory provideSharedPreferencesProvider;

        public Provider provideConfigRemoteStorageProvider;

        public Provider provideConfigDatabaseProvider;

        public Provider configLocalStorageImplProvider;

        public Provider configDefaultStorageImplProvider;

        public Provider configRepositoryImplProvider;

        public Provider configProviderImplProvider;

        @Override
        public ConfigProvider configProvider() {
            // The cast is needed because the field is a raw Provider. DoubleCheck makes every call
            // return the same instance for this component.
            return (ConfigProvider) configProviderImplProvider.get();
        }

        /**
         * Adapts the parent's baseUrl() into a Provider. Storing it as ConfigDeps compiles only
         * because AppComponent is a subtype of ConfigDeps.
         */
        public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
            public final ConfigDeps appComponent;

            public GetBaseUrlProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseUrl get() {
                BaseUrl url = appComponent.baseUrl();
                // Fails fast with a NullPointerException if the parent returns null, instead of
                // passing null on to Retrofit or the storage factory.
                Preconditions.checkNotNull(url);
                return url;
            }
        }

        /**
         * Uses the same adapter pattern for the HTTP client. Nothing is cached here, so each call
         * asks the AppComponent again.
         */
        public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
            public final ConfigDeps appComponent;

            public GetOkHttpClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OkHttpClient get() {
                OkHttpClient client = appComponent.okHttpClient();
                Preconditions.checkNotNull(client);
                return client;
            }
        }

        /**
         * The Context adapter feeds preferences, the database and default storage, and each call
         * re-queries the AppComponent.
         */
        public static final class GetContextProvider implements Provider<Context> {
            public final ConfigDeps appComponent;

            public GetContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                Context context = appComponent.getContext();
                Preconditions.checkNotNull(context);
                return context;
            }
        }
    }
}
