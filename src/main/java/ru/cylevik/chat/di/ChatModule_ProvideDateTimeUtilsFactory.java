/*
 * Exposes the single DateTimeUtils instance to the graph; because get() returns a shared object
 * rather than building one, DaggerChatComponent passes this factory on without a caching wrapper.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.utils.DateTimeUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideDateTimeUtilsFactory implements Factory<DateTimeUtils> {
  public final ChatModule module;

  public ChatModule_ProvideDateTimeUtilsFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public DateTimeUtils get() {
    // DateTimeUtils is a Kotlin object: every call returns its one instance.
    return DateTimeUtils.INSTANCE;
  }
}
