/*
 * Creates the ChatFeatureConnector, returning a fresh connector on each get(); sharing one
 * connector across the chat graph depends on the caller caching it, as DaggerChatComponent does
 * with DoubleCheck.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.domain.feature.ChatFeatureConnector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideChatExternalEventsListenerFactory implements Factory<ChatFeatureConnector> {
  public final ChatModule module;

  public ChatModule_ProvideChatExternalEventsListenerFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatFeatureConnector get() {
    return new ChatFeatureConnector();
  }
}
