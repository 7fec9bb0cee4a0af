/*
 * Wires the push component's objects from a HandlerModule, a NotificationModule and a parent
 * LibComponent. The Builder collects these three inputs, and PushComponentImpl then answers
 * accessor calls and inject requests by calling the modules' static provider factories with values
 * pulled from LibComponent. Nothing is cached here, so every accessor call and every inject call
 * builds new notifier, generator, mapper, dispatcher and event handler objects. Whatever
 * LibComponent returns is passed through after a non-null check. Callers must get a builder(), set
 * libComponent, and call build() before using any accessor or inject method.
 */
package com.elvevan.android.push_lite.di.component;

import android.content.Context;

import com.elvevan.android.push_lite.PushSenderWorker;
import com.elvevan.android.push_lite.PushSenderWorker_MembersInjector;
import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.di.module.HandlerModule;
import com.elvevan.android.push_lite.di.module.HandlerModule_ProvideEventHandlerFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideBundleMapperFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideNewPushMessageNotifierFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideNotificationDispatcherFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideNotificationGeneratorFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvidePushMessagesMapperFactory;
import com.elvevan.android.push_lite.event.EventHandler;
import com.elvevan.android.push_lite.event.PushSettingsManager;
import com.elvevan.android.push_lite.event.PushSettingsManager_MembersInjector;
import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.notification.NotificationGenerator;
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier;
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher;
import com.elvevan.android.push_lite.notification.dispatcher.proxy.LiteProxyDispatcher;
import com.elvevan.android.push_lite.notification.dispatcher.proxy.LiteProxyDispatcher_MembersInjector;
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper;
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerPushComponent {
  /**
   * Private, so a component can only be obtained through builder().
   */
  private DaggerPushComponent() {
  }

  /**
   * Returns a new Builder on each call, so settings made on one builder do not affect another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three inputs until build(); each field stays null until its setter is called.
   */
  public static final class Builder {
    private HandlerModule handlerModule;

    private NotificationModule notificationModule;

    private LibComponent libComponent;

    private Builder() {
    }

    public Builder handlerModule(HandlerModule handlerModule) {
      // An explicit null is rejected with a NullPointerException; to get the default module, leave
      // the setter uncalled instead.
      this.handlerModule = Preconditions.checkNotNull(handlerModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder libComponent(LibComponent libComponent) {
      this.libComponent = Preconditions.checkNotNull(libComponent);
      return this;
    }

    public PushComponent build() {
      // Both modules are optional: if their setters were never called, build() falls back to new
      // instances made with the no-argument constructors.
      if (handlerModule == null) {
        this.handlerModule = new HandlerModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      // LibComponent has no default; if libComponent(...) was never called, this throws
      // IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(libComponent, LibComponent.class);
      // Each build() call creates a separate component, though two components can share the same
      // module and LibComponent objects given to the builder.
      return new PushComponentImpl(handlerModule, notificationModule, libComponent);
    }
  }

  /**
   * Keeps the modules and LibComponent and constructs each requested object on demand, with no
   * scoping or memoization.
   */
  public static final class PushComponentImpl implements PushComponent {
    private final NotificationModule notificationModule;

    private final LibComponent libComponent;

    private final HandlerModule handlerModule;

    private final PushComponentImpl pushComponentImpl = this;

    private PushComponentImpl(HandlerModule handlerModuleParam,
        NotificationModule notificationModuleParam, LibComponent libComponentParam) {
      this.notificationModule = notificationModuleParam;
      this.libComponent = libComponentParam;
      this.handlerModule = handlerModuleParam;
    }

    @Override
    public Configuration configuration() {
      // checkNotNullFromComponent throws NullPointerException if LibComponent returns null, so
      // callers never receive a null Configuration.
      return Preconditions.checkNotNullFromComponent(libComponent.configuration());
    }

    @Override
    public NetworkConfiguration networkConConfiguration() {
      return Preconditions.checkNotNullFromComponent(libComponent.networkConfiguration());
    }

    @Override
    public NewPushMessageNotifier newPushMessageNotifier() {
      // Calls notificationGenerator() inline, so each notifier gets its own new
      // NotificationGenerator rather than one shared with other callers.
      return NotificationModule_ProvideNewPushMessageNotifierFactory.provideNewPushMessageNotifier(DaggerPushComponent.PushComponentImpl.this.notificationModule, Preconditions.checkNotNullFromComponent(libComponent.context()), notificationGenerator(), Preconditions.checkNotNullFromComponent(libComponent.imageDownloader()));
    }

    @Override
    public NotificationDispatcher notificationDispatcher() {
      // Combines the context, settings manager and configuration from LibComponent with two new
      // mappers, a BundleToNotificationMapper and a PushMessagesToNotificationMapper; each call
      // therefore yields a new dispatcher with its own pair of mappers.
      return NotificationModule_ProvideNotificationDispatcherFactory.provideNotificationDispatcher(DaggerPushComponent.PushComponentImpl.this.notificationModule, Preconditions.checkNotNullFromComponent(libComponent.context()), Preconditions.checkNotNullFromComponent(libComponent.settingsManager()), notificationMapper(), pushMessagesToNotificationMapper(), Preconditions.checkNotNullFromComponent(libComponent.configuration()));
    }

    @Override
    public NotificationGenerator notificationGenerator() {
      return NotificationModule_ProvideNotificationGeneratorFactory.provideNotificationGenerator(DaggerPushComponent.PushComponentImpl.this.notificationModule, Preconditions.checkNotNullFromComponent(libComponent.context()));
    }

    @Override
    public BundleToNotificationMapper notificationMapper() {
      // This mapper and pushMessagesToNotificationMapper both receive whatever EventManager
      // LibComponent.eventManager() returns at the time of the call.
      return NotificationModule_ProvideBundleMapperFactory.provideBundleMapper(DaggerPushComponent.PushComponentImpl.this.notificationModule, Preconditions.checkNotNullFromComponent(libComponent.eventManager()));
    }

    @CanIgnoreReturnValue
    private PushSenderWorker injectPushSenderWorker(PushSenderWorker instance) {
      PushSenderWorker_MembersInjector.injectNotificationDispatcher(instance, notificationDispatcher());
      PushSenderWorker_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(libComponent.configuration()));
      PushSenderWorker_MembersInjector.injectNetworkConfiguration(instance, Preconditions.checkNotNullFromComponent(libComponent.networkConfiguration()));
      PushSenderWorker_MembersInjector.injectPushRepo(instance, Preconditions.checkNotNullFromComponent(libComponent.pushRepo()));
      PushSenderWorker_MembersInjector.injectWaitingPushIdsStorage(instance, Preconditions.checkNotNullFromComponent(libComponent.pendingProcessingStore()));
      PushSenderWorker_MembersInjector.injectAnalyticsEventManager(instance, Preconditions.checkNotNullFromComponent(libComponent.eventManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PushSettingsManager injectPushSettingsManager(PushSettingsManager instance) {
      // Gives the settings manager a new EventHandler built from the LibComponent context.
      PushSettingsManager_MembersInjector.injectEventHandler(instance, eventHandler());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiteProxyDispatcher injectLiteProxyDispatcher(LiteProxyDispatcher instance) {
      // Follows the same dispatcher path as the worker: a new NotificationDispatcher for each
      // injection, plus the event manager from LibComponent.
      LiteProxyDispatcher_MembersInjector.injectNotificationDispatcher(instance, notificationDispatcher());
      LiteProxyDispatcher_MembersInjector.injectAnalyticsEventManager(instance, Preconditions.checkNotNullFromComponent(libComponent.eventManager()));
      return instance;
    }

    private EventHandler eventHandler() {
      // Only PushSettingsManager injection uses this EventHandler; it is built with the
      // HandlerModule chosen in the builder.
      return HandlerModule_ProvideEventHandlerFactory.provideEventHandler(handlerModule, Preconditions.checkNotNullFromComponent(libComponent.context()));
    }

    private PushMessagesToNotificationMapper pushMessagesToNotificationMapper(
        ) {
      return NotificationModule_ProvidePushMessagesMapperFactory.providePushMessagesMapper(DaggerPushComponent.PushComponentImpl.this.notificationModule, Preconditions.checkNotNullFromComponent(libComponent.eventManager()));
    }

    @Override
    public void inject(PushSettingsManager pushSettingsManager) {
      // The public inject overloads drop the helpers' return value, because the passed instance is
      // changed in place.
      injectPushSettingsManager(pushSettingsManager);
    }

    @Override
    public void inject(LiteProxyDispatcher intentBroadcaster) {
      injectLiteProxyDispatcher(intentBroadcaster);
    }

    @Override
    public void inject(PushSenderWorker pushSenderWorker) {
      injectPushSenderWorker(pushSenderWorker);
    }
  }
}
