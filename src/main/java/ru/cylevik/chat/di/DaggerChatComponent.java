/*
 * Assembles the chat dependency graph behind ChatComponent. The Builder collects six modules,
 * filling in defaults for three and refusing to build without the other three; ChatComponentImpl
 * then wires one provider per binding, passing earlier providers into later factories. Data flows
 * from Context and local storage through the HTTP clients, Retrofit APIs and storages into the
 * repository, and from there into the feature. Providers wrapped in DoubleCheck call their factory
 * on the first get() and return that same object afterwards, so every accessor hands back one
 * shared instance per component.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.garbetix.screenshotdetector.api.BaseScreenshotDetector;
import ru.cylevik.chat.configuration.Configuration;
import ru.cylevik.chat.controller.LifecycleController;
import ru.cylevik.chat.data.remote.form.ChatFormStorage;
import ru.cylevik.chat.domain.feature.ChatFeature;
import ru.cylevik.chat.domain.feature.ChatFeatureConnector;
import ru.cylevik.chat.domain.repository.ChatRepository;

@DaggerGenerated
public final class DaggerChatComponent {
  /**
   * Each call gives a fresh, empty Builder; modules set on one builder are not seen by another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and more than once, with the last module set winning. Each
   * setter throws NullPointerException on null, so a module field can stay null only if its setter
   * is never called.
   */
  public static final class Builder {
    public FormModule formModule;

    public ChatModule chatModule;

    public NetworkModule networkModule;

    public ExecutorsModule executorsModule;

    public FeatureModule featureModule;

    public ScreenshotDetectorModule screenshotDetectorModule;

    public Builder formModule(FormModule formModule) {
      this.formModule = Preconditions.checkNotNull(formModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder executorsModule(ExecutorsModule executorsModule) {
      this.executorsModule = Preconditions.checkNotNull(executorsModule);
      return this;
    }

    public Builder featureModule(FeatureModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public Builder screenshotDetectorModule(ScreenshotDetectorModule screenshotDetectorModule) {
      this.screenshotDetectorModule = Preconditions.checkNotNull(screenshotDetectorModule);
      return this;
    }

    /**
     * Unset modules are handled two ways: FormModule, ExecutorsModule and FeatureModule fall back
     * to a no-argument instance, while ChatModule, NetworkModule and ScreenshotDetectorModule must
     * be supplied or checkBuilderRequirement throws IllegalStateException. Example:
     * builder().chatModule(c).networkModule(n).build() fills in the form module, passes both
     * checks, fills in executors and feature, then throws on the screenshot detector check.
     */
    public ChatComponent build() {
      if (formModule == null) {
        this.formModule = new FormModule();
      }
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (executorsModule == null) {
        this.executorsModule = new ExecutorsModule();
      }
      if (featureModule == null) {
        this.featureModule = new FeatureModule();
      }
      Preconditions.checkBuilderRequirement(screenshotDetectorModule, ScreenshotDetectorModule.class);
      return new ChatComponentImpl(formModule, chatModule, networkModule, executorsModule, featureModule,
          screenshotDetectorModule);
    }
  }

  /**
   * Fields typed as raw Provider hold DoubleCheck wrappers; fields typed as concrete factory
   * classes hold unwrapped factories, so nothing in this class caches what those return.
   */
  public static final class ChatComponentImpl implements ChatComponent {
    public final Provider contextProvider;

    public final Provider chatSpLocalStorageProvider;

    public final NetworkModule_ProvideOkHttpClientFactory okHttpClientFactory;

    public final Provider configurationProvider;

    public final Provider chatRetrofitApiProvider;

    public final Provider voiceAssistantRetrofitApiProvider;

    public final Provider remoteSchedulerProvider;

    public final ChatModule_ProvideChatRemoteStorageFactory chatRemoteStorageFactory;

    public final ChatModule_ProvideChatSocketStorageFactory chatSocketStorageFactory;

    public final Provider localSchedulerProvider;

    public final Provider inMemoryChatSessionStorageProvider;

    public final Provider chatCachedFilesLocalStorageProvider;

    public final Provider chatRepositoryProvider;

    public final Provider chatFormStorageProvider;

    public final Provider chatUserLocationRepositoryProvider;

    public final Provider screenshotDetectorProvider;

    public final Provider chatWebSocketListenerProvider;

    public final Provider resourceProvider;

    public final Provider clipboardManagerProvider;

    public final Provider chatExternalEventsListenerProvider;

    public final ChatModule_ProvideUuidSourceFactory uuidSourceFactory;

    public final ChatModule_ProvideChatMapperFactory chatMapperFactory;

    public final ChatModule_ProvideGlideFactory glideFactory;

    public final FeatureModule_ProvideAudioRecorderFactory audioRecorderFactory;

    public final FeatureModule_ProvideGrpcServiceFactory grpcServiceFactory;

    public final Provider androidSchedulerProvider;

    public final Provider chatFeatureProvider;

    public final Provider connectivityStatusReceiverProvider;

    public final Provider chatLifecycleControllerProvider;

    /**
     * Order matters: each factory receives the providers it depends on as constructor arguments,
     * so a provider must be assigned before any line that passes it on; moving a line above its
     * inputs would pass an unassigned field or an undeclared local. The DoubleCheck wrappers build
     * nothing yet and call their factory on the first get().
     */
    public ChatComponentImpl(FormModule formModule, ChatModule chatModule, NetworkModule networkModule,
        ExecutorsModule executorsModule, FeatureModule featureModule,
        ScreenshotDetectorModule screenshotDetectorModule) {
      // Context is cached once per component and feeds local storage, locale, repository,
      // location, screenshot detection, resources, clipboard, Glide and connectivity bindings.
      contextProvider = DoubleCheck.provider(new ChatModule_ProvideContextFactory(chatModule));
      // Gson stays unwrapped; since the local storage that uses it is cached, that storage is
      // built only once per component.
      ChatModule_ProvideGsonFactory gsonFactory = new ChatModule_ProvideGsonFactory(chatModule);
      chatSpLocalStorageProvider = DoubleCheck.provider(new ChatModule_ProvideChatSpLocalStorageFactory(chatModule,
          contextProvider, gsonFactory));
      // This client-token interceptor and the IAM token interceptor further down both receive the
      // same cached shared-preferences storage.
      NetworkModule_ProvideClientTokenInterceptorFactory clientTokenInterceptorFactory =
          new NetworkModule_ProvideClientTokenInterceptorFactory(networkModule, chatSpLocalStorageProvider);
      NetworkModule_ProvideChatLoggerInterceptorFactory chatLoggerInterceptorFactory =
          new NetworkModule_ProvideChatLoggerInterceptorFactory(networkModule);
      // The chat OkHttpClient factory combines the client-token and logger interceptor factories;
      // it is not cached here and feeds both the cached Retrofit builder and the socket storage
      // factory.
      okHttpClientFactory = new NetworkModule_ProvideOkHttpClientFactory(networkModule, clientTokenInterceptorFactory,
          chatLoggerInterceptorFactory);
      // One Configuration per component, shared by the Retrofit builder, the test request, the
      // socket storage and the repository, and returned by configuration().
      configurationProvider = DoubleCheck.provider(new NetworkModule_ProvideConfigurationFactory(networkModule));
      Provider testChatRetrofitBuilderProvider = DoubleCheck.provider(
          new NetworkModule_ProvideTestChatRetrofitBuilderFactory(networkModule, okHttpClientFactory,
              configurationProvider));
      chatRetrofitApiProvider = DoubleCheck.provider(
          new NetworkModule_ProvideChatRetrofitApiFactory(networkModule, testChatRetrofitBuilderProvider));
      // A second HTTP chain for the voice assistant, with its own client built around the IAM
      // token interceptor and its own cached Retrofit builder and API, kept apart from the chat
      // client above.
      NetworkModule_ProvideIamTokenIntereceptorFactory iamTokenInterceptorFactory =
          new NetworkModule_ProvideIamTokenIntereceptorFactory(networkModule, chatSpLocalStorageProvider);
      NetworkModule_ProvideVoiceAssistantOkHtppClientFactory voiceAssistantOkHttpClientFactory =
          new NetworkModule_ProvideVoiceAssistantOkHtppClientFactory(networkModule, iamTokenInterceptorFactory);
      Provider voiceAssistantRetrofitBuilderProvider = DoubleCheck.provider(
          new NetworkModule_ProvideVoiceAssistantRetrofitBuilderFactory(networkModule,
              voiceAssistantOkHttpClientFactory));
      voiceAssistantRetrofitApiProvider = DoubleCheck.provider(
          new NetworkModule_ProvideVoiceAssistantRetrofitApiFactory(networkModule,
              voiceAssistantRetrofitBuilderProvider));
      // The remote scheduler is cached and shared between the remote storage factory and the actor
      // factory.
      remoteSchedulerProvider = DoubleCheck.provider(new ExecutorsModule_ProvideRemoteSchedulerFactory(executorsModule));
      ChatModule_ProvideFileConverterFactory fileConverterFactory = new ChatModule_ProvideFileConverterFactory(chatModule);
      // Remote storage and socket storage stay unwrapped, and within this component only the
      // cached repository provider receives them.
      chatRemoteStorageFactory = new ChatModule_ProvideChatRemoteStorageFactory(chatModule, chatRetrofitApiProvider,
          voiceAssistantRetrofitApiProvider, remoteSchedulerProvider, fileConverterFactory);
      NetworkModule_ProvideTestRequestFactory testRequestFactory =
          new NetworkModule_ProvideTestRequestFactory(networkModule, configurationProvider);
      chatSocketStorageFactory = new ChatModule_ProvideChatSocketStorageFactory(chatModule, testRequestFactory,
          okHttpClientFactory, configurationProvider);
      // The local scheduler is cached and shared by the in-memory session storage and the
      // cached-files storage.
      localSchedulerProvider = DoubleCheck.provider(new ExecutorsModule_ProvideLocalSchedulerFactory(executorsModule));
      inMemoryChatSessionStorageProvider = DoubleCheck.provider(
          new ChatModule_ProvideInMemoryChatSessionStorageFactory(chatModule, localSchedulerProvider));
      chatCachedFilesLocalStorageProvider = DoubleCheck.provider(
          new ChatModule_ProvideChatCachedFilesLocalStorageFactory(chatModule, chatSpLocalStorageProvider,
              localSchedulerProvider));
      Provider clientLocaleProvider = DoubleCheck.provider(
          new ChatModule_ProvideClientLocaleProviderFactory(chatModule, contextProvider));
      // The repository gathers every storage, the configuration and the client locale; being
      // cached, it is the same object for chatRepository(), the web socket listener and the actor.
      chatRepositoryProvider = DoubleCheck.provider(new ChatModule_ProvideChatRepositoryFactory(chatModule, contextProvider,
          chatSpLocalStorageProvider, chatRemoteStorageFactory, chatSocketStorageFactory,
          inMemoryChatSessionStorageProvider, chatCachedFilesLocalStorageProvider, configurationProvider,
          clientLocaleProvider));
      // Form storage depends only on FormModule; its factory builds a ChatFormReplaceStorage, and
      // DoubleCheck keeps the first one for chatFormStorage().
      chatFormStorageProvider = DoubleCheck.provider(new FormModule_ProvideChatFormStorageFactory(formModule));
      Provider locationManagerProvider = DoubleCheck.provider(
          new ChatModule_ProvideLocationManagerFactory(chatModule, contextProvider));
      chatUserLocationRepositoryProvider = DoubleCheck.provider(
          new ChatModule_ProvideChatUserLocationRepositoryFactory(chatModule, locationManagerProvider,
              contextProvider));
      screenshotDetectorProvider = DoubleCheck.provider(
          new ScreenshotDetectorModule_ProvideScreenshotDetectorFactory(screenshotDetectorModule, contextProvider));
      chatWebSocketListenerProvider = DoubleCheck.provider(
          new ChatModule_ProvideChatWebSocketListenerFactory(chatModule, chatRepositoryProvider));
      resourceProvider = DoubleCheck.provider(new ChatModule_ProvideResourceFactory(chatModule, contextProvider));
      clipboardManagerProvider = DoubleCheck.provider(new ChatModule_ProvideClipboardManagerFactory(chatModule,
          contextProvider));
      // Caching makes the connector one object shared by featureConnector(), the actor, the
      // bootstrapper and the lifecycle controller; without DoubleCheck each would receive its own
      // new ChatFeatureConnector.
      chatExternalEventsListenerProvider = DoubleCheck.provider(
          new ChatModule_ProvideChatExternalEventsListenerFactory(chatModule));
      // The UUID source, mapper, Glide, audio recorder and gRPC service factories stay uncached;
      // the audio recorder and gRPC factories return new objects on each get().
      uuidSourceFactory = new ChatModule_ProvideUuidSourceFactory(chatModule);
      chatMapperFactory = new ChatModule_ProvideChatMapperFactory(chatModule, resourceProvider, uuidSourceFactory);
      glideFactory = new ChatModule_ProvideGlideFactory(chatModule, contextProvider);
      audioRecorderFactory = new FeatureModule_ProvideAudioRecorderFactory(featureModule);
      grpcServiceFactory = new FeatureModule_ProvideGrpcServiceFactory(featureModule);
      // Main-thread and computation schedulers are cached and passed to the actor alongside the
      // remote scheduler.
      androidSchedulerProvider = DoubleCheck.provider(new ExecutorsModule_ProvideAndroidSchedulerFactory(executorsModule));
      Provider computationSchedulerProvider = DoubleCheck.provider(
          new ExecutorsModule_ProvideComputationSchedulerFactory(executorsModule));
      ChatModule_ProvideDateTimeUtilsFactory dateTimeUtilsFactory = new ChatModule_ProvideDateTimeUtilsFactory(chatModule);
      // The actor, bootstrapper, reducer, news publisher and post-processor factories are uncached
      // and reach only the cached feature provider below.
      FeatureModule_ProvideActorFactory actorFactory = new FeatureModule_ProvideActorFactory(featureModule,
          chatWebSocketListenerProvider, chatExternalEventsListenerProvider, chatRepositoryProvider,
          chatUserLocationRepositoryProvider, clipboardManagerProvider, chatMapperFactory, glideFactory,
          audioRecorderFactory, grpcServiceFactory, remoteSchedulerProvider, androidSchedulerProvider,
          computationSchedulerProvider, uuidSourceFactory, dateTimeUtilsFactory);
      FeatureModule_ProvideBootstrapperFactory bootstrapperFactory = new FeatureModule_ProvideBootstrapperFactory(
          featureModule, chatWebSocketListenerProvider, chatExternalEventsListenerProvider);
      FeatureModule_ProvideReducerFactory reducerFactory = new FeatureModule_ProvideReducerFactory(featureModule,
          resourceProvider, chatMapperFactory);
      FeatureModule_ProvideNewsPublisherFactory newsPublisherFactory = new FeatureModule_ProvideNewsPublisherFactory(
          featureModule, resourceProvider);
      FeatureModule_ProvidePostProcessorFactory postProcessorFactory =
          new FeatureModule_ProvidePostProcessorFactory(featureModule);
      // ChatFeature is cached, so chatFeature() returns one feature per component; screen
      // components reach it through that accessor.
      chatFeatureProvider = DoubleCheck.provider(new FeatureModule_ProvideChatFeatureFactory(featureModule, actorFactory,
          bootstrapperFactory, reducerFactory, newsPublisherFactory, postProcessorFactory));
      connectivityStatusReceiverProvider = DoubleCheck.provider(
          new ChatModule_ProvideConnectivityStatusReceiverFactory(chatModule, contextProvider));
      // The lifecycle controller receives the same cached connector as the feature, plus the
      // cached connectivity status receiver.
      chatLifecycleControllerProvider = DoubleCheck.provider(new ChatModule_ProvideChatLifecycleControllerFactory(chatModule,
          chatExternalEventsListenerProvider, connectivityStatusReceiverProvider));
    }

    @Override
    public final Configuration configuration() {
      return (Configuration) configurationProvider.get();
    }

    @Override
    public final ChatFeature chatFeature() {
      return (ChatFeature) chatFeatureProvider.get();
    }

    @Override
    public final ChatFormStorage chatFormStorage() {
      return (ChatFormStorage) chatFormStorageProvider.get();
    }

    @Override
    public final ChatFeatureConnector featureConnector() {
      // Returns the same connector object that the actor, bootstrapper and lifecycle controller
      // were given.
      return (ChatFeatureConnector) chatExternalEventsListenerProvider.get();
    }

    @Override
    public final LifecycleController lifecycleController() {
      return (LifecycleController) chatLifecycleControllerProvider.get();
    }

    @Override
    public final ChatRepository chatRepository() {
      return (ChatRepository) chatRepositoryProvider.get();
    }

    @Override
    public final BaseScreenshotDetector screenshotDetector() {
      return (BaseScreenshotDetector) screenshotDetectorProvider.get();
    }
  }
}
