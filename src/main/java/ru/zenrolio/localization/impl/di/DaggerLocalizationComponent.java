/*
 * Wires the localization feature's object graph on top of an AppComponent. Factory.create builds a
 * LocalizationComponentImpl and fills its provider fields in dependency order: context, database
 * and local storage, then base URL and the remote storage factory, then HTTP client, Gson,
 * Retrofit and the API, then preferences, remote and default storage, and finally the repository
 * and the LocalizationProvider. Ten of the fourteen providers are wrapped in DoubleCheck, so each
 * object is created lazily and at most once per component.
 */
package ru.zenrolio.localization.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.di.AppComponent;
import ru.zenrolio.localization.api.LocalizationDeps;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.localization.impl.data.local.LocalizationDefaultStorageImpl_Factory;
import ru.zenrolio.localization.impl.data.local.LocalizationLocalStorageImpl_Factory;
import ru.zenrolio.localization.impl.data.mapper.LocalizationDtoToModelMapper_Factory;
import ru.zenrolio.localization.impl.data.mapper.LocalizationEntityToModelMapper_Factory;
import ru.zenrolio.localization.impl.data.mapper.LocalizationModelToEntityMapper_Factory;
import ru.zenrolio.localization.impl.data.repository.LocalizationRepositoryImpl_Factory;
import ru.zenrolio.localization.impl.domain.LocalizationProviderImpl_Factory;
import ru.zenrolio.network.core.BaseUrl;

@DaggerGenerated
public final class DaggerLocalizationComponent {
  /**
   * Each call returns a new Factory that holds no state, so it can be called repeatedly to build
   * separate components.
   */
  public static LocalizationComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements LocalizationComponent.Factory {
    @Override
    public LocalizationComponent create(AppComponent component) {
      // Fields are assigned in this order because each factory is built from providers assigned
      // earlier. Moving a line above one of its inputs would pass that still-null field into a
      // factory constructor.
      LocalizationComponentImpl impl = new LocalizationComponentImpl();
      impl.contextProvider = new LocalizationComponentImpl.GetContextProvider(component);
      // DoubleCheck keeps one database per component, so local storage and any other user of this
      // provider share it.
      impl.databaseProvider = DoubleCheck.provider(new LocalizationModule_Companion_ProvideLocalizationDatabaseFactory(impl.contextProvider));
      // The mapper factories come from create, which returns their shared holder instances, so no
      // new mapper factory objects are made here.
      impl.localStorageProvider = DoubleCheck.provider(new LocalizationLocalStorageImpl_Factory(impl.databaseProvider, LocalizationModelToEntityMapper_Factory.create(), LocalizationEntityToModelMapper_Factory.create()));
      // The base URL and OkHttp client adapters are not wrapped, so each get reads AppComponent
      // again and checks the result for null.
      impl.baseUrlProvider = new LocalizationComponentImpl.GetBaseUrlProvider(component);
      impl.remoteStorageFactoryProvider = DoubleCheck.provider(new LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactoryFactory(impl.baseUrlProvider));
      impl.okHttpClientProvider = new LocalizationComponentImpl.GetOkHttpClientProvider(component);
      // Gson has no inputs, so its factory needs no providers, and DoubleCheck keeps one Gson per
      // component.
      impl.gsonProvider = DoubleCheck.provider(new LocalizationModule_Companion_ProvideGsonFactory());
      // Retrofit uses the same baseUrlProvider as the remote storage factory, so both read the URL
      // from one AppComponent source.
      impl.retrofitProvider = DoubleCheck.provider(new LocalizationModule_Companion_ProvideRetrofitFactory(impl.okHttpClientProvider, impl.baseUrlProvider, impl.gsonProvider));
      impl.apiProvider = DoubleCheck.provider(new LocalizationModule_Companion_ProvideLocalizationApiFactory(impl.retrofitProvider));
      // This provider is not wrapped in DoubleCheck, so each get goes back to the factory. The
      // field keeps the concrete factory type instead of Provider.
      impl.sharedPreferencesProvider = new LocalizationModule_Companion_ProvideSharedPreferencesFactory(impl.contextProvider);
      // Remote storage receives the storage factory together with the API, preferences and DTO
      // mapper, and DoubleCheck keeps the resulting object for the component's lifetime.
      impl.remoteStorageProvider = DoubleCheck.provider(new LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactory(impl.remoteStorageFactoryProvider, impl.apiProvider, impl.sharedPreferencesProvider, LocalizationDtoToModelMapper_Factory.create()));
      impl.defaultStorageProvider = DoubleCheck.provider(new LocalizationDefaultStorageImpl_Factory(impl.contextProvider));
      // The repository and remote storage are both given sharedPreferencesProvider, which is the
      // one provider here that is neither memoized nor read from AppComponent.
      impl.localizationRepositoryImplProvider = DoubleCheck.provider(new LocalizationRepositoryImpl_Factory(impl.localStorageProvider, impl.remoteStorageProvider, impl.defaultStorageProvider, impl.sharedPreferencesProvider));
      // This is the top of the graph. Resolving it pulls in the repository, the storages, the API
      // and the database as each is first needed.
      impl.localizationProvider = DoubleCheck.provider(new LocalizationProviderImpl_Factory(impl.localizationRepositoryImplProvider));
      return impl;
    }
  }

  /**
   * Holds one provider per node of the graph. Most fields are raw Provider types, so values must
   * be cast when read, as getLocalizationProvider does.
   */
  public static final class LocalizationComponentImpl implements LocalizationComponent {
    public Provider contextProvider;

    public Provider databaseProvider;

    public Provider localStorageProvider;

    public Provider baseUrlProvider;

    public Provider remoteStorageFactoryProvider;

    public Provider okHttpClientProvider;

    public Provider gsonProvider;

    public Provider retrofitProvider;

    public Provider apiProvider;

    public LocalizationModule_Companion_ProvideSharedPreferencesFactory sharedPreferencesProvider;

    public Provider remoteStorageProvider;

    public Provider defaultStorageProvider;

    public Provider localizationRepositoryImplProvider;

    public Provider localizationProvider;

    @Override
    public LocalizationProvider getLocalizationProvider() {
      // The first call builds the chain through DoubleCheck, and later calls return the same
      // LocalizationProvider. The cast relies on the factory assigned in create.
      return (LocalizationProvider) localizationProvider.get();
    }

    /**
     * Like GetContextProvider and GetOkHttpClientProvider, this adapter exposes one AppComponent
     * accessor as a Provider. Its field is typed LocalizationDeps while the constructor takes
     * AppComponent, which compiles only because AppComponent is assignable to LocalizationDeps.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final LocalizationDeps localizationDeps;

      public GetBaseUrlProvider(AppComponent localizationDeps) {
        this.localizationDeps = localizationDeps;
      }

      @Override
      public BaseUrl get() {
        BaseUrl url = localizationDeps.getBaseUrl();
        // Preconditions.checkNotNull throws NullPointerException here, so a null URL never reaches
        // Retrofit or the remote storage factory.
        Preconditions.checkNotNull(url);
        return url;
      }
    }

    public static final class GetContextProvider implements Provider<Context> {
      public final LocalizationDeps localizationDeps;

      public GetContextProvider(AppComponent localizationDeps) {
        this.localizationDeps = localizationDeps;
      }

      @Override
      public Context get() {
        Context context = localizationDeps.getContext();
        // A null context fails here with NullPointerException, before the database, preferences or
        // default storage receive it.
        Preconditions.checkNotNull(context);
        return context;
      }
    }

    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final LocalizationDeps localizationDeps;

      public GetOkHttpClientProvider(AppComponent localizationDeps) {
        this.localizationDeps = localizationDeps;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient client = localizationDeps.getOkHttpClient();
        // A null client fails here with NullPointerException, before Retrofit is built from it.
        Preconditions.checkNotNull(client);
        return client;
      }
    }
  }
}
