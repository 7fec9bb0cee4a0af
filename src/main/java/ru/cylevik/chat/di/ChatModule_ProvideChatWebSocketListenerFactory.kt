/*
 * Supplies the ChatWebSocketListener binding. Each get() reads one ChatRepository from its
 * provider and wraps it in a new ChatWebSocketListenerImpl, so callers only ever see the interface
 * type.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.domain.feature.ChatWebSocketListener
import ru.cylevik.chat.domain.feature.ChatWebSocketListenerImpl
import ru.cylevik.chat.domain.repository.ChatRepository

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideChatWebSocketListenerFactory(
  val module: ChatModule,
  val chatRepositoryProvider: Provider<ChatRepository>
) : Factory<ChatWebSocketListener> {

  override fun get(): ChatWebSocketListener {
    // The repository is fetched on every call; whether listeners share one repository depends on
    // how its provider is scoped.
    val chatRepository = chatRepositoryProvider.get()
    return ChatWebSocketListenerImpl(chatRepository)
  }
}
