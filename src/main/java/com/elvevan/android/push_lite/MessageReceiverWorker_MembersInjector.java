/*
 * Supplies a MessageReceiverWorker, after it has been built, with a configuration, a qualified ids
 * store, an analytics event manager and a sync controller. The constructor or create captures the
 * providers once. Each injectMembers call asks every provider for a value with get and passes it
 * to a static setter that assigns the worker field directly. Only the ids store is tied to a named
 * binding, so its provider must be the one bound under that name.
 */
package com.elvevan.android.push_lite;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;
import com.elvevan.android.push_lite.sync.ISyncController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MessageReceiverWorker_MembersInjector implements MembersInjector<MessageReceiverWorker> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<IdsStorage> pushProcessedIdsStorageProvider;

  private final Provider<EventManager> analyticsEventManagerProvider;

  private final Provider<ISyncController> syncControllerProvider;

  /**
   * Keeps the four providers exactly as passed, with no null checks, so a missing provider shows
   * up only when injectMembers calls it.
   */
  public MessageReceiverWorker_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<IdsStorage> pushProcessedIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider,
      Provider<ISyncController> syncControllerProvider) {
    this.configurationProvider = configurationProvider;
    this.pushProcessedIdsStorageProvider = pushProcessedIdsStorageProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
    this.syncControllerProvider = syncControllerProvider;
  }

  public static MembersInjector<MessageReceiverWorker> create(
      Provider<Configuration> configurationProvider,
      Provider<IdsStorage> pushProcessedIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider,
      Provider<ISyncController> syncControllerProvider) {
    return new MessageReceiverWorker_MembersInjector(configurationProvider, pushProcessedIdsStorageProvider, analyticsEventManagerProvider, syncControllerProvider);
  }

  /**
   * Every call fetches fresh from each provider, and the binding's scope decides whether the same
   * object comes back. If a get throws partway, the earlier fields stay set and the later ones are
   * left unchanged.
   */
  @Override
  public void injectMembers(MessageReceiverWorker instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectPushProcessedIdsStorage(instance, pushProcessedIdsStorageProvider.get());
    injectAnalyticsEventManager(instance, analyticsEventManagerProvider.get());
    injectSyncController(instance, syncControllerProvider.get());
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReceiverWorker.configuration")
  public static void injectConfiguration(MessageReceiverWorker instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * The qualifier PendingProcessedPushIdsStorage selects which IdsStorage binding fills this
   * field. PushSenderWorker uses the similar name PendingProcessingPushIdsStorage, so each worker
   * gets whatever is bound to its own name, not simply any IdsStorage.
   */
  @Named("PendingProcessedPushIdsStorage")
  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReceiverWorker.pushProcessedIdsStorage")
  public static void injectPushProcessedIdsStorage(MessageReceiverWorker instance,
      IdsStorage pushProcessedIdsStorage) {
    instance.pushProcessedIdsStorage = pushProcessedIdsStorage;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReceiverWorker.analyticsEventManager")
  public static void injectAnalyticsEventManager(MessageReceiverWorker instance,
      EventManager analyticsEventManager) {
    instance.analyticsEventManager = analyticsEventManager;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReceiverWorker.syncController")
  public static void injectSyncController(MessageReceiverWorker instance,
      ISyncController syncController) {
    instance.syncController = syncController;
  }
}
