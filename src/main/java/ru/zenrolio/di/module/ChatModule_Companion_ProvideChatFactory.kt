/*
 * Resolves Context, Resources, HostInteractor and ChatLogger from their providers in parameter
 * order and passes them to provideChat. Nothing is cached, so every get() blocks on the current
 * host lookup and runs Chat.init again before returning Chat.get().
 */
package ru.zenrolio.di.module

import android.content.Context
import android.content.res.Resources
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.domain.HostInteractor
import ru.cylevik.chat.Chat
import ru.cylevik.chat.shared.ChatLogger

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ChatModule_Companion_ProvideChatFactory(
  private val contextProvider: Provider<Context>,
  private val resourcesProvider: Provider<Resources>,
  private val hostInteractorProvider: Provider<HostInteractor>,
  private val chatLoggerProvider: Provider<ChatLogger>,
) : Factory<Chat> {
  override fun `get`(): Chat =
    ChatModule.provideChat(contextProvider.get(), resourcesProvider.get(),
        hostInteractorProvider.get(), chatLoggerProvider.get())
}
