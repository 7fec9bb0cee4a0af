/*
 * Builds a new FileConverter on every get(); DaggerChatComponent keeps it uncached and passes it
 * only to the chat remote storage factory.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.utils.FileConverter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideFileConverterFactory implements Factory<FileConverter> {
  public final ChatModule module;

  public ChatModule_ProvideFileConverterFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public FileConverter get() {
    return new FileConverter();
  }
}
