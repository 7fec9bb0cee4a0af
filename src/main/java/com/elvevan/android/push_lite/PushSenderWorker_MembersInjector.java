/*
 * Completes a PushSenderWorker by filling six fields: a notification dispatcher, configuration,
 * network configuration, push repository, a named ids store and an analytics event manager. The
 * constructor and the static create method take the providers in that exact order and only store
 * them. When injectMembers is called, it reads each provider with get in the same order and passes
 * the value to a static inject method that writes the matching worker field directly. The six
 * provider types all differ, so a call that passes them out of order fails to compile rather than
 * wiring the wrong value.
 */
package com.elvevan.android.push_lite;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PushSenderWorker_MembersInjector implements MembersInjector<PushSenderWorker> {
  private final Provider<NotificationDispatcher> notificationDispatcherProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<PushRepo> pushRepoProvider;

  private final Provider<IdsStorage> waitingPushIdsStorageProvider;

  private final Provider<EventManager> analyticsEventManagerProvider;

  /**
   * Only stores the providers and does not check them for null, so a null provider fails only
   * later, when injectMembers calls get on it.
   */
  public PushSenderWorker_MembersInjector(
      Provider<NotificationDispatcher> notificationDispatcherProvider,
      Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<PushRepo> pushRepoProvider, Provider<IdsStorage> waitingPushIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider) {
    this.notificationDispatcherProvider = notificationDispatcherProvider;
    this.configurationProvider = configurationProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.pushRepoProvider = pushRepoProvider;
    this.waitingPushIdsStorageProvider = waitingPushIdsStorageProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
  }

  public static MembersInjector<PushSenderWorker> create(
      Provider<NotificationDispatcher> notificationDispatcherProvider,
      Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<PushRepo> pushRepoProvider, Provider<IdsStorage> waitingPushIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider) {
    return new PushSenderWorker_MembersInjector(notificationDispatcherProvider, configurationProvider, networkConfigurationProvider, pushRepoProvider, waitingPushIdsStorageProvider, analyticsEventManagerProvider);
  }

  /**
   * Injection follows the order below. If any get throws, the fields already assigned keep their
   * new values and the remaining ones keep whatever they held before.
   */
  @Override
  public void injectMembers(PushSenderWorker instance) {
    injectNotificationDispatcher(instance, notificationDispatcherProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectNetworkConfiguration(instance, networkConfigurationProvider.get());
    injectPushRepo(instance, pushRepoProvider.get());
    injectWaitingPushIdsStorage(instance, waitingPushIdsStorageProvider.get());
    injectAnalyticsEventManager(instance, analyticsEventManagerProvider.get());
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.PushSenderWorker.notificationDispatcher")
  public static void injectNotificationDispatcher(PushSenderWorker instance,
      NotificationDispatcher notificationDispatcher) {
    instance.notificationDispatcher = notificationDispatcher;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.PushSenderWorker.configuration")
  public static void injectConfiguration(PushSenderWorker instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.PushSenderWorker.networkConfiguration")
  public static void injectNetworkConfiguration(PushSenderWorker instance,
      NetworkConfiguration networkConfiguration) {
    instance.networkConfiguration = networkConfiguration;
  }

  /**
   * Can be used alone, for example by code that sets fields one by one, and it overwrites any
   * pushRepo the worker already had.
   */
  @InjectedFieldSignature("com.elvevan.android.push_lite.PushSenderWorker.pushRepo")
  public static void injectPushRepo(PushSenderWorker instance, PushRepo pushRepo) {
    instance.pushRepo = pushRepo;
  }

  /**
   * PendingProcessingPushIdsStorage picks the IdsStorage binding for this field.
   * MessageReceiverWorker uses PendingProcessedPushIdsStorage instead, and the two names are easy
   * to confuse, so each must keep pointing to its own binding.
   */
  @Named("PendingProcessingPushIdsStorage")
  @InjectedFieldSignature("com.elvevan.android.push_lite.PushSenderWorker.waitingPushIdsStorage")
  public static void injectWaitingPushIdsStorage(PushSenderWorker instance,
      IdsStorage waitingPushIdsStorage) {
    instance.waitingPushIdsStorage = waitingPushIdsStorage;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.PushSenderWorker.analyticsEventManager")
  public static void injectAnalyticsEventManager(PushSenderWorker instance,
      EventManager analyticsEventManager) {
    instance.analyticsEventManager = analyticsEventManager;
  }
}
