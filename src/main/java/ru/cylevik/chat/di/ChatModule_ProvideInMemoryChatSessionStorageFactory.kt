/*
 * Builds the in-memory chat session storage. get() reads a Scheduler from schedulerProvider and
 * hands it to a new ChatInMemorySessionStorageImpl, returned as ChatInMemorySessionStorage; which
 * Scheduler arrives depends on how that provider is bound.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import io.reactivex.Scheduler

import ru.cylevik.chat.data.local.memory.ChatInMemorySessionStorageImpl
import ru.cylevik.chat.data.local.storage.ChatInMemorySessionStorage

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideInMemoryChatSessionStorageFactory(
  val module: ChatModule,
  val schedulerProvider: Provider<Scheduler>
) : Factory<ChatInMemorySessionStorage> {

  override fun get(): ChatInMemorySessionStorage {
    val scheduler = schedulerProvider.get()
    return ChatInMemorySessionStorageImpl(scheduler)
  }
}
