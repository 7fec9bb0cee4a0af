/*
 * Wires the notification feature's object graph on top of an AppComponent and exposes a
 * NotificationProvider from it. Factory.create builds the providers in dependency order. It starts
 * with adapters that read the context, base URL, HTTP client and settings from the app component,
 * then adds Gson, Retrofit and the API, then the storages, the repository and finally the
 * provider. Every provider except those adapters is wrapped in DoubleCheck, so each object is
 * built once, on its first request, and reused for the life of that component instance. create
 * itself builds only provider objects; the real graph objects come into being when
 * notificationProvider is first called.
 */
package ru.zenrolio.notification.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.di.AppComponent;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.notification.api.NotificationDeps;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.notification.api.NotificationSettings;
import ru.zenrolio.notification.impl.data.mapper.CheckNotificationSubscriptionStatusDtoToModelMapper_Factory;
import ru.zenrolio.notification.impl.data.repository.NotificationRepositoryImpl_Factory;
import ru.zenrolio.notification.impl.domain.provider.NotificationProviderImpl_Factory;

@DaggerGenerated
public final class DaggerNotificationComponent {
  /**
   * Each call returns a new factory, and each create on it yields a separate component with its
   * own cached objects.
   */
  public static NotificationComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements NotificationComponent.Factory {
    @Override
    public NotificationComponent create(AppComponent appDeps) {
      // Assignments must follow dependency order. Each factory captures the provider references it
      // is given at that moment, so passing a field before it is assigned would hand null to that
      // factory.
      NotificationComponentImpl impl = new NotificationComponentImpl();
      impl.contextProvider = new NotificationComponentImpl.GetContextProvider(appDeps);
      NotificationComponentImpl.GetBaseUrlProvider baseUrlProvider = new NotificationComponentImpl.GetBaseUrlProvider(appDeps);
      impl.baseUrlProvider = baseUrlProvider;
      impl.configRemoteStorageFactoryProvider = DoubleCheck.provider(new NotificationModule_Companion_ProvideConfigRemoteStorageFactoryFactory(baseUrlProvider));
      impl.okHttpClientProvider = new NotificationComponentImpl.GetOkHttpClientProvider(appDeps);
      impl.gsonProvider = DoubleCheck.provider(new NotificationModule_Companion_ProvideGsonFactory());
      // Retrofit needs the HTTP client, base URL and Gson, so those three are assigned first. The
      // API is then built from this cached Retrofit.
      impl.retrofitProvider = DoubleCheck.provider(new NotificationModule_Companion_ProvideRetrofitFactory(impl.okHttpClientProvider, impl.baseUrlProvider, impl.gsonProvider));
      impl.notificationApiProvider = DoubleCheck.provider(new NotificationModule_Companion_ProvideNotificationApiFactory(impl.retrofitProvider));
      // Remote storage combines the cached config remote storage factory with the cached API.
      impl.remoteStorageProvider = DoubleCheck.provider(new NotificationModule_Companion_ProvideConfigRemoteStorageFactory(impl.configRemoteStorageFactoryProvider, impl.notificationApiProvider));
      impl.localStorageProvider = DoubleCheck.provider(new NotificationModule_Companion_ProvideNotificationLocalStorageFactory(impl.contextProvider));
      // The shared mapper factory from create builds a new mapper each time the repository factory
      // runs. Under DoubleCheck that happens once per component.
      impl.repositoryProvider = DoubleCheck.provider(new NotificationRepositoryImpl_Factory(impl.remoteStorageProvider, impl.localStorageProvider, CheckNotificationSubscriptionStatusDtoToModelMapper_Factory.create()));
      // The settings adapter is passed inline instead of through a field, and it asks the app
      // component for settings every time it is called.
      impl.notificationProviderImpl = DoubleCheck.provider(new NotificationProviderImpl_Factory(impl.contextProvider, impl.repositoryProvider, new NotificationComponentImpl.GetNotificationSettingsProvider(appDeps)));
      return impl;
    }
  }

  public static final class NotificationComponentImpl implements NotificationComponent {
    /**
     * Raw Provider fields are filled in by Factory.create. notificationProvider casts the value it
     * gets back to the interface type.
     */
    public Provider contextProvider;

    public Provider baseUrlProvider;

    public Provider configRemoteStorageFactoryProvider;

    public Provider okHttpClientProvider;

    public Provider gsonProvider;

    public Provider retrofitProvider;

    public Provider notificationApiProvider;

    public Provider remoteStorageProvider;

    public Provider localStorageProvider;

    public Provider repositoryProvider;

    public Provider notificationSettingsProvider;

    public Provider notificationProviderImpl;

    @Override
    public NotificationProvider notificationProvider() {
      // The first call builds the whole chain through the DoubleCheck providers. Later calls
      // return the same cached instance.
      return (NotificationProvider) notificationProviderImpl.get();
    }

    /**
     * Adapts the app component into a BaseUrl provider. An AppComponent argument is stored as
     * NotificationDeps, which compiles only because AppComponent is a NotificationDeps.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final NotificationDeps notificationDeps;

      public GetBaseUrlProvider(AppComponent notificationDeps) {
        this.notificationDeps = notificationDeps;
      }

      @Override
      public BaseUrl get() {
        BaseUrl baseUrl = notificationDeps.getBaseUrl();
        // checkNotNull throws a NullPointerException if the app component returns null, so a
        // missing value fails where it is used. The other three adapters follow the same pattern.
        Preconditions.checkNotNull(baseUrl);
        return baseUrl;
      }
    }

    /**
     * Not cached, so each get reads the current settings from the app component.
     */
    public static final class GetNotificationSettingsProvider implements Provider<NotificationSettings> {
      public final NotificationDeps notificationDeps;

      public GetNotificationSettingsProvider(AppComponent notificationDeps) {
        this.notificationDeps = notificationDeps;
      }

      @Override
      public NotificationSettings get() {
        NotificationSettings settings = notificationDeps.getSettings();
        Preconditions.checkNotNull(settings);
        return settings;
      }
    }

    public static final class GetContextProvider implements Provider<Context> {
      public final NotificationDeps notificationDeps;

      public GetContextProvider(AppComponent notificationDeps) {
        this.notificationDeps = notificationDeps;
      }

      @Override
      public Context get() {
        Context context = notificationDeps.getContext();
        Preconditions.checkNotNull(context);
        return context;
      }
    }

    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final NotificationDeps notificationDeps;

      public GetOkHttpClientProvider(AppComponent notificationDeps) {
        this.notificationDeps = notificationDeps;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient client = notificationDeps.getOkHttpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
    }
  }
}
