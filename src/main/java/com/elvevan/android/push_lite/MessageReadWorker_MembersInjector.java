/*
 * Fills the four dependency fields of a MessageReadWorker that already exists, taking each value
 * from a Provider kept since construction. The constructor and the static create method only store
 * the providers, and nothing is fetched until injectMembers runs. That method calls get on each
 * provider and hands the result to the matching static inject method. Those methods write straight
 * into the worker's fields, so the fields they name must stay reachable from this package.
 */
package com.elvevan.android.push_lite;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.PushRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MessageReadWorker_MembersInjector implements MembersInjector<MessageReadWorker> {
  private final Provider<PushRepo> pushRepoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<EventManager> analyticsEventManagerProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null, so a null
   * provider only fails with a NullPointerException once injectMembers runs.
   */
  public MessageReadWorker_MembersInjector(Provider<PushRepo> pushRepoProvider,
      Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventManager> analyticsEventManagerProvider) {
    this.pushRepoProvider = pushRepoProvider;
    this.configurationProvider = configurationProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
  }

  public static MembersInjector<MessageReadWorker> create(Provider<PushRepo> pushRepoProvider,
      Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventManager> analyticsEventManagerProvider) {
    return new MessageReadWorker_MembersInjector(pushRepoProvider, configurationProvider, networkConfigurationProvider, analyticsEventManagerProvider);
  }

  /**
   * Sets the fields one at a time in the order written. If a get call throws, the fields before it
   * are already assigned and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(MessageReadWorker instance) {
    injectPushRepo(instance, pushRepoProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectNetworkConfiguration(instance, networkConfigurationProvider.get());
    injectAnalyticsEventManager(instance, analyticsEventManagerProvider.get());
  }

  /**
   * The annotation string records which worker field this method writes and must match the
   * pushRepo field. The method can also be called on its own to set only that field, replacing
   * what it held before.
   */
  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReadWorker.pushRepo")
  public static void injectPushRepo(MessageReadWorker instance, PushRepo pushRepo) {
    instance.pushRepo = pushRepo;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReadWorker.configuration")
  public static void injectConfiguration(MessageReadWorker instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReadWorker.networkConfiguration")
  public static void injectNetworkConfiguration(MessageReadWorker instance,
      NetworkConfiguration networkConfiguration) {
    instance.networkConfiguration = networkConfiguration;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.MessageReadWorker.analyticsEventManager")
  public static void injectAnalyticsEventManager(MessageReadWorker instance,
      EventManager analyticsEventManager) {
    instance.analyticsEventManager = analyticsEventManager;
  }
}
