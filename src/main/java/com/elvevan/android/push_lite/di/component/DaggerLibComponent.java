/*
 * Assembles the library's object graph and hands it out. A Builder collects five modules,
 * LibComponentImpl turns each module binding into a caching provider, and the inject and accessor
 * methods read from those providers. Providers are chained in initialize so that each one receives
 * the providers of its dependencies, and nothing is built until a get call first reaches a
 * provider. Every provider is wrapped in DoubleCheck, so within one component each binding yields
 * one shared instance, whether it is reached through an inject method, an accessor, or as another
 * binding's dependency.
 */
package com.elvevan.android.push_lite.di.component;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.MessageReadWorker;
import com.elvevan.android.push_lite.MessageReadWorker_MembersInjector;
import com.elvevan.android.push_lite.MessageReceiverWorker;
import com.elvevan.android.push_lite.MessageReceiverWorker_MembersInjector;
import com.elvevan.android.push_lite.NotificationHandlingActivity;
import com.elvevan.android.push_lite.NotificationHandlingActivity_MembersInjector;
import com.elvevan.android.push_lite.PushController;
import com.elvevan.android.push_lite.PushController_MembersInjector;
import com.elvevan.android.push_lite.RegistrationWorker;
import com.elvevan.android.push_lite.RegistrationWorker_MembersInjector;
import com.elvevan.android.push_lite.analytics.AnalyticsApi;
import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSource;
import com.elvevan.android.push_lite.analytics.EventRepo;
import com.elvevan.android.push_lite.analytics.local.EventLocalMapper;
import com.elvevan.android.push_lite.analytics.local.EventLocalStore;
import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.di.module.ConfigModule;
import com.elvevan.android.push_lite.di.module.ConfigModule_ProvideConfigurationFactory;
import com.elvevan.android.push_lite.di.module.ConfigModule_ProvideEncryptedStoreFactory;
import com.elvevan.android.push_lite.di.module.ConfigModule_ProvideNetworkConfigurationFactory;
import com.elvevan.android.push_lite.di.module.ConfigModule_ProvidePreferencesConfigurationFactory;
import com.elvevan.android.push_lite.di.module.ConfigModule_ProvideSettingsManagerFactory;
import com.elvevan.android.push_lite.di.module.DataModule;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideAnalyticsApiFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideAnalyticsEventLocalMapperFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideAnalyticsFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideAnalyticsLocalStoreFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideAnalyticsRepoFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvidePendingProcessingStoreFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvidePreferenceStoreFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideProcessedStoreFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvidePushRepoFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideTokenControllerFactory;
import com.elvevan.android.push_lite.di.module.ImageModule;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideImageDownloaderFactory;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideLocalImageResourceFactory;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideOkHttpClientFactory;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideRemoteImageResourceFactory;
import com.elvevan.android.push_lite.di.module.LibModule;
import com.elvevan.android.push_lite.di.module.LibModule_ProvideContextFactory;
import com.elvevan.android.push_lite.di.module.LibModule_ProvidePushControllerFactory;
import com.elvevan.android.push_lite.di.module.LibModule_ProvideSyncControllerFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideAnalyticsApiFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideDeviceInfoFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideMoshiFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvidePushApiFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvidePushLiteApiFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideRetrofitFactory;
import com.elvevan.android.push_lite.event.PushSettingsManager;
import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.image.LocalImageSource;
import com.elvevan.android.push_lite.image.RemoteImageSource;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration;
import com.elvevan.android.push_lite.repo.config.crypto.IEncryptedStore;
import com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration;
import com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration_MembersInjector;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource;
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;
import com.elvevan.android.push_lite.sync.ISyncController;
import com.elvevan.android.push_lite.tokens.TokenController;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Generated implementation of {@link LibComponent}, created through its {@link Builder}.
 */
@SuppressWarnings({"SpellCheckingInspection", "unchecked", "rawtypes", "NotNullFieldNotInitialized"})
@DaggerGenerated
public final class DaggerLibComponent {
  // Never instantiated; the only entry point is builder().
  private DaggerLibComponent() {
  }

  public static Builder builder() {
    // Each call returns a fresh Builder with no modules set, so settings never carry over between
    // builders.
    return new Builder();
  }

  // Collects the modules before build; LibModule and ConfigModule must be supplied, while the
  // network, data and image modules fall back to default instances.
  public static final class Builder {
    private LibModule libModule;

    private ConfigModule configModule;

    private NetworkModule networkModule;

    private DataModule dataModule;

    private ImageModule imageModule;

    private Builder() {
    }

    public LibComponent build() {
      // Throws IllegalStateException naming the module class when libModule or configModule was
      // never set; these two have no default and must come from the caller.
      Preconditions.checkBuilderRequirement(libModule, LibModule.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      // Defaults are written back into the builder's fields, so a second build on the same builder
      // reuses these module instances but still gets a new LibComponentImpl with its own providers
      // and therefore its own cached objects.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      // All five modules are non-null here: two by the checks above and three by the defaults.
      return new LibComponentImpl(libModule, configModule, networkModule, dataModule, imageModule);
    }

    public Builder configModule(ConfigModule configModule) {
      // A null argument fails here with a NullPointerException rather than at build time; calling
      // a setter again replaces the earlier module.
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Supplying a module through this setter, or the image and network setters below, skips the
      // default that build would otherwise create.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public Builder libModule(LibModule libModule) {
      this.libModule = Preconditions.checkNotNull(libModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  // Holds one provider per binding; the fields are assigned once in initialize and afterwards only
  // read.
  public static final class LibComponentImpl implements LibComponent {
    private final LibComponentImpl libComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<Configuration> provideConfigurationProvider;

    private Provider<IEncryptedStore> provideEncryptedStoreProvider;

    private Provider<NetworkConfiguration> provideNetworkConfigurationProvider;

    /**
     * Network client used by Retrofit and returned by okHttpClient(); it is a separate binding
     * from provideOkHttpClientProvider2, which comes from ImageModule and feeds only the remote
     * image source.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AnalyticsApi> provideAnalyticsApiProvider;

    /**
     * Built by DataModule from the network-level AnalyticsApi and the network configuration, and
     * in turn the only input of the analytics repo provider.
     */
    private Provider<AnalyticsEventDataSource> provideAnalyticsApiProvider2;

    private Provider<EventRepo> provideAnalyticsRepoProvider;

    private Provider<EventLocalMapper> provideAnalyticsEventLocalMapperProvider;

    private Provider<EventLocalStore> provideAnalyticsLocalStoreProvider;

    private Provider<EventManager> provideAnalyticsProvider;

    private Provider<LocalImageSource> provideLocalImageResourceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider2;

    private Provider<RemoteImageSource> provideRemoteImageResourceProvider;

    private Provider<ImageDownloaderRepo> provideImageDownloaderProvider;

    private Provider<PushSettingsManager> provideSettingsManagerProvider;

    private Provider<PreferenceConfiguration> providePreferencesConfigurationProvider;

    private Provider<PreferenceStore> providePreferenceStoreProvider;

    private Provider<PushLiteApi> providePushLiteApiProvider;

    private Provider<LitePushRemoteDataSource> providePushApiProvider;

    private Provider<PushRepo> providePushRepoProvider;

    private Provider<PushDeviceInfo> provideDeviceInfoProvider;

    /**
     * Both IdsStorage bindings come from DataModule factories that take only the context; they are
     * told apart by the field that holds them, and each caches its own instance.
     */
    private Provider<IdsStorage> providePendingProcessingStoreProvider;

    private Provider<IdsStorage> provideProcessedStoreProvider;

    private Provider<IPushController> providePushControllerProvider;

    private Provider<TokenController> provideTokenControllerProvider;

    private Provider<ISyncController> provideSyncControllerProvider;

    /**
     * Only wires providers; no module method runs until a provider is first asked for a value.
     */
    private LibComponentImpl(LibModule libModuleParam, ConfigModule configModuleParam,
        NetworkModule networkModuleParam, DataModule dataModuleParam,
        ImageModule imageModuleParam) {

      initialize(libModuleParam, configModuleParam, networkModuleParam, dataModuleParam, imageModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LibModule libModuleParam, final ConfigModule configModuleParam,
        final NetworkModule networkModuleParam, final DataModule dataModuleParam,
        final ImageModule imageModuleParam) {
      // Order matters throughout this method: each create call receives the current value of the
      // provider fields passed to it, so a field still unassigned at that point would be passed as
      // null. Every provider here is assigned before any later line uses it.
      this.provideContextProvider = DoubleCheck.provider(LibModule_ProvideContextFactory
          .create(libModuleParam));
      this.provideEncryptedStoreProvider = DoubleCheck.provider(ConfigModule_ProvideEncryptedStoreFactory
          .create(configModuleParam, this.provideContextProvider));
      // Network configuration depends on the encrypted store, which is why that store is wired
      // just above.
      this.provideNetworkConfigurationProvider = DoubleCheck.provider(ConfigModule_ProvideNetworkConfigurationFactory.create(configModuleParam, this.provideContextProvider, this.provideEncryptedStoreProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
      this.provideMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiFactory.create(networkModuleParam));
      // Retrofit combines three earlier providers: network configuration, the network OkHttpClient
      // and Moshi; the analytics and push-lite API providers below both read this one cached
      // Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, this.provideNetworkConfigurationProvider, this.provideOkHttpClientProvider, this.provideMoshiProvider));
      this.provideAnalyticsApiProvider = DoubleCheck.provider(NetworkModule_ProvideAnalyticsApiFactory.create(networkModuleParam, this.provideRetrofitProvider));
      this.provideAnalyticsApiProvider2 = DoubleCheck.provider(DataModule_ProvideAnalyticsApiFactory.create(dataModuleParam, this.provideAnalyticsApiProvider, this.provideNetworkConfigurationProvider));
      this.provideAnalyticsRepoProvider = DoubleCheck.provider(DataModule_ProvideAnalyticsRepoFactory.create(dataModuleParam, this.provideAnalyticsApiProvider2));
      this.provideAnalyticsEventLocalMapperProvider = DoubleCheck.provider(DataModule_ProvideAnalyticsEventLocalMapperFactory.create(dataModuleParam));
      this.provideAnalyticsLocalStoreProvider = DoubleCheck.provider(DataModule_ProvideAnalyticsLocalStoreFactory.create(dataModuleParam, this.provideContextProvider, this.provideAnalyticsEventLocalMapperProvider));
      // The EventManager joins the remote analytics repo and the local event store; many later
      // bindings take it as a dependency, so it is wired before them.
      this.provideAnalyticsProvider = DoubleCheck.provider(DataModule_ProvideAnalyticsFactory.create(dataModuleParam, this.provideAnalyticsRepoProvider, this.provideAnalyticsLocalStoreProvider));
      this.provideLocalImageResourceProvider = DoubleCheck.provider(ImageModule_ProvideLocalImageResourceFactory.create(imageModuleParam, this.provideContextProvider, this.provideAnalyticsProvider));
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(ImageModule_ProvideOkHttpClientFactory.create(imageModuleParam));
      // Configuration is assigned here, later than its place among the fields, because its factory
      // needs the analytics provider from above; the remote image source, push API, device info,
      // token and sync lines below depend on it in turn.
      this.provideConfigurationProvider = DoubleCheck.provider(ConfigModule_ProvideConfigurationFactory.create(configModuleParam, this.provideContextProvider, this.provideAnalyticsProvider));
      // The remote image source gets the image module's own OkHttpClient, not the network client
      // behind Retrofit.
      this.provideRemoteImageResourceProvider = DoubleCheck.provider(ImageModule_ProvideRemoteImageResourceFactory.create(imageModuleParam, this.provideContextProvider, this.provideOkHttpClientProvider2, this.provideConfigurationProvider, this.provideAnalyticsProvider));
      this.provideImageDownloaderProvider = DoubleCheck.provider(ImageModule_ProvideImageDownloaderFactory.create(imageModuleParam, this.provideContextProvider, this.provideLocalImageResourceProvider, this.provideRemoteImageResourceProvider));
      this.provideSettingsManagerProvider = DoubleCheck.provider(ConfigModule_ProvideSettingsManagerFactory.create(configModuleParam, this.provideContextProvider));
      this.providePreferencesConfigurationProvider = DoubleCheck.provider(ConfigModule_ProvidePreferencesConfigurationFactory.create(configModuleParam, this.provideContextProvider));
      // The preference store needs the preference configuration wired on the line above.
      this.providePreferenceStoreProvider = DoubleCheck.provider(DataModule_ProvidePreferenceStoreFactory.create(dataModuleParam, this.provideContextProvider, this.providePreferencesConfigurationProvider));
      this.providePushLiteApiProvider = DoubleCheck.provider(NetworkModule_ProvidePushLiteApiFactory.create(networkModuleParam, this.provideRetrofitProvider));
      // The push API data source gathers the preference store, configuration, network
      // configuration and the Retrofit-based PushLiteApi, and then feeds the push repo on the next
      // line.
      this.providePushApiProvider = DoubleCheck.provider(NetworkModule_ProvidePushApiFactory.create(networkModuleParam, this.provideContextProvider, this.providePreferenceStoreProvider, this.provideConfigurationProvider, this.provideNetworkConfigurationProvider, this.providePushLiteApiProvider));
      this.providePushRepoProvider = DoubleCheck.provider(DataModule_ProvidePushRepoFactory.create(dataModuleParam, this.providePushApiProvider, this.providePreferenceStoreProvider));
      this.provideDeviceInfoProvider = DoubleCheck.provider(NetworkModule_ProvideDeviceInfoFactory.create(networkModuleParam, this.provideContextProvider, this.providePreferenceStoreProvider, this.provideConfigurationProvider));
      this.providePendingProcessingStoreProvider = DoubleCheck.provider(DataModule_ProvidePendingProcessingStoreFactory.create(dataModuleParam, this.provideContextProvider));
      this.provideProcessedStoreProvider = DoubleCheck.provider(DataModule_ProvideProcessedStoreFactory.create(dataModuleParam, this.provideContextProvider));
      // The push controller needs the push repo and device info, so both are wired above it; the
      // sync controller below then takes this provider.
      this.providePushControllerProvider = DoubleCheck.provider(LibModule_ProvidePushControllerFactory.create(libModuleParam, this.provideContextProvider, this.providePushRepoProvider, this.provideDeviceInfoProvider));
      this.provideTokenControllerProvider = DoubleCheck.provider(DataModule_ProvideTokenControllerFactory.create(dataModuleParam, this.provideContextProvider, this.provideConfigurationProvider, this.providePushRepoProvider, this.provideAnalyticsProvider));
      // Wired last because it takes eight providers, including both IdsStorage stores, the push
      // controller and the analytics manager.
      this.provideSyncControllerProvider = DoubleCheck.provider(LibModule_ProvideSyncControllerFactory.create(libModuleParam, this.providePushRepoProvider, this.provideConfigurationProvider, this.provideNetworkConfigurationProvider, this.providePushControllerProvider, this.providePendingProcessingStoreProvider, this.provideProcessedStoreProvider, this.provideAnalyticsProvider, this.provideContextProvider));
    }

    /**
     * Returns the same instance it was given, so callers may drop the result.
     */
    @CanIgnoreReturnValue
    private LiteProxyConfiguration injectLiteProxyConfiguration(
        LiteProxyConfiguration instance) {
      // The get call returns the cached Configuration, creating it and the analytics chain it
      // needs on the first call.
      LiteProxyConfiguration_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessageReadWorker injectMessageReadWorker(MessageReadWorker instance) {
      // On a first call, fetching the push repo builds its whole chain: push API, preference
      // store, configuration, Retrofit and the analytics manager.
      MessageReadWorker_MembersInjector.injectPushRepo(instance, providePushRepoProvider.get());
      MessageReadWorker_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      MessageReadWorker_MembersInjector.injectNetworkConfiguration(instance, provideNetworkConfigurationProvider.get());
      MessageReadWorker_MembersInjector.injectAnalyticsEventManager(instance, provideAnalyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessageReceiverWorker injectMessageReceiverWorker(
        MessageReceiverWorker instance) {
      MessageReceiverWorker_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      // Only the processed store is injected here; the sync controller injected below was wired
      // with both the pending and the processed stores.
      MessageReceiverWorker_MembersInjector.injectPushProcessedIdsStorage(instance, provideProcessedStoreProvider.get());
      MessageReceiverWorker_MembersInjector.injectAnalyticsEventManager(instance, provideAnalyticsProvider.get());
      // Fetching the sync controller also creates the push controller and device info if they do
      // not exist yet.
      MessageReceiverWorker_MembersInjector.injectSyncController(instance, provideSyncControllerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationHandlingActivity injectNotificationHandlingActivity(
        NotificationHandlingActivity instance) {
      NotificationHandlingActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PushController injectPushController(PushController instance) {
      // Sets the IPushController made by LibModule into the given PushController instance.
      PushController_MembersInjector.injectPushController(instance, providePushControllerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RegistrationWorker injectRegistrationWorker(RegistrationWorker instance) {
      RegistrationWorker_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      RegistrationWorker_MembersInjector.injectPushRepo(instance, providePushRepoProvider.get());
      RegistrationWorker_MembersInjector.injectAnalyticsEventManager(instance, provideAnalyticsProvider.get());
      // The token controller was wired with the same configuration, push repo and analytics
      // providers, so it and this worker share those instances.
      RegistrationWorker_MembersInjector.injectTokenController(instance, provideTokenControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(LiteProxyConfiguration liteProxyConfiguration) {
      // The instance is filled in place; the returned reference is discarded.
      injectLiteProxyConfiguration(liteProxyConfiguration);
    }

    @Override
    public void inject(MessageReadWorker messageReadWorker) {
      injectMessageReadWorker(messageReadWorker);
    }

    @Override
    public void inject(MessageReceiverWorker messageReceiverWorker) {
      injectMessageReceiverWorker(messageReceiverWorker);
    }

    @Override
    public void inject(NotificationHandlingActivity notificationHandlingActivity) {
      injectNotificationHandlingActivity(notificationHandlingActivity);
    }

    @Override
    public void inject(PushController pushController) {
      injectPushController(pushController);
    }

    @Override
    public void inject(RegistrationWorker registrationWorker) {
      injectRegistrationWorker(registrationWorker);
    }

    @Override
    public Retrofit provideRetrofit() {
      // Accessors return the same cached instances the inject methods use, so objects fetched here
      // and objects injected elsewhere share state.
      return provideRetrofitProvider.get();
    }

    @Override
    public IdsStorage pendingProcessingStore() {
      // Returns the pending store; pendingProcessedStore below returns the other IdsStorage
      // binding.
      return providePendingProcessingStoreProvider.get();
    }

    @Override
    public IdsStorage pendingProcessedStore() {
      // Returns the processed store, the same instance injected into MessageReceiverWorker.
      return provideProcessedStoreProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
      // Returns the network client behind Retrofit, not the image module's client.
      return provideOkHttpClientProvider.get();
    }

    @Override
    public Moshi moshi() {
      return provideMoshiProvider.get();
    }

    @Override
    public NetworkConfiguration networkConfiguration() {
      return provideNetworkConfigurationProvider.get();
    }

    @Override
    public Configuration configuration() {
      return provideConfigurationProvider.get();
    }

    @Override
    public Context context() {
      // The context comes from LibModule and is the first binding wired; most other bindings take
      // it.
      return provideContextProvider.get();
    }

    @Override
    public PreferenceConfiguration preferenceConfiguration() {
      return providePreferencesConfigurationProvider.get();
    }

    @Override
    public PreferenceStore preferenceStore() {
      return providePreferenceStoreProvider.get();
    }

    @Override
    public EventManager eventManager() {
      // The EventManager returned here is the instance injected into the workers and passed to the
      // image, configuration, token and sync bindings.
      return provideAnalyticsProvider.get();
    }

    @Override
    public PushRepo pushRepo() {
      return providePushRepoProvider.get();
    }

    @Override
    public PushDeviceInfo pushDeviceInfo() {
      return provideDeviceInfoProvider.get();
    }

    @Override
    public ImageDownloaderRepo imageDownloader() {
      // The first request creates both the local and remote image sources and, through them,
      // configuration and the analytics manager.
      return provideImageDownloaderProvider.get();
    }

    @Override
    public PushSettingsManager settingsManager() {
      // The settings manager depends only on the context, so fetching it creates nothing beyond
      // that binding.
      return provideSettingsManagerProvider.get();
    }
  }
}
