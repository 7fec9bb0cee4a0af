/*
 * Takes its mapper from a concrete ChatHttpLogToDisplayLogsHttpLogMapper_Factory rather than a
 * Provider interface. On each get(), provideChatLogger wraps the mapper it yields in a new
 * ChatLoggerImpl.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.data.mapper.ChatHttpLogToDisplayLogsHttpLogMapper_Factory
import ru.cylevik.chat.shared.ChatLogger

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ChatModule_Companion_ProvideChatLoggerFactory(
  private val mapperProvider: ChatHttpLogToDisplayLogsHttpLogMapper_Factory,
) : Factory<ChatLogger> {
  override fun `get`(): ChatLogger =
    ChatModule.provideChatLogger(mapperProvider.get())
}
