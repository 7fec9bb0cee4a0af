/*
 * Supplies the single UuidSource instance; because every get() yields the same object,
 * DaggerChatComponent passes this factory uncached to both the chat mapper and the feature actor
 * factories.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.utils.UuidSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideUuidSourceFactory implements Factory<UuidSource> {
  public final ChatModule module;

  public ChatModule_ProvideUuidSourceFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public UuidSource get() {
    // UuidSource is a Kotlin object: every caller gets its one instance.
    return UuidSource.INSTANCE;
  }
}
