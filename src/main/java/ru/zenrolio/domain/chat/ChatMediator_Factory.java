/*
 * Builds ChatMediator objects for Dagger from seven providers covering the chat, the client and
 * device info repositories, the chat action metric sender, a coroutine chat connector, resources
 * and navigation. The constructor only stores the providers; get() resolves each of them in turn
 * and passes the results to the mediator's constructor in the same order they were received.
 */
package ru.zenrolio.domain.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.data.repository.ClientInfoRepository;
import ru.zenrolio.data.repository.DeviceInfoRepository;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;
import ru.cylevik.chat.Chat;
import ru.cylevik.chat.connector.CoroutinesChatConnector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatMediator_Factory implements Factory<ChatMediator> {
  public final Provider<Chat> chatProvider;

  public final Provider<ClientInfoRepository> clientInfoRepositoryProvider;

  public final Provider<ChatActionMetricSender> chatActionMetricSenderProvider;

  public final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public final Provider<CoroutinesChatConnector> chatConnectorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  // Parameter order here must match the field assignments and the argument order in get(); the
  // seven types all differ, so a swapped assignment fails to compile rather than mixing up
  // dependencies.
  public ChatMediator_Factory(dagger.internal.Provider<Chat> chatProvider,
      dagger.internal.Provider<ClientInfoRepository> clientInfoRepositoryProvider,
      dagger.internal.Provider<ChatActionMetricSender> chatActionMetricSenderProvider,
      dagger.internal.Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      dagger.internal.Provider<CoroutinesChatConnector> chatConnectorProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider) {
    this.chatProvider = chatProvider;
    this.clientInfoRepositoryProvider = clientInfoRepositoryProvider;
    this.chatActionMetricSenderProvider = chatActionMetricSenderProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.chatConnectorProvider = chatConnectorProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  @Override
  public ChatMediator get() {
    // Every call yields a new ChatMediator; the seven dependencies are resolved left to right,
    // chat first and navigation delegate last, which matters only if a provider has side effects.
    return new ChatMediator(chatProvider.get(), clientInfoRepositoryProvider.get(), chatActionMetricSenderProvider.get(), deviceInfoRepositoryProvider.get(), chatConnectorProvider.get(), resourcesProvider.get(), navigationDelegateProvider.get());
  }
}
