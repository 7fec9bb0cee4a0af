/*
 * Binds the ChatFormStorage interface to a new ChatFormReplaceStorage on each get();
 * DaggerChatComponent wraps this factory in DoubleCheck, so both screen components receive the
 * same storage through chatFormStorage() when their parent is ChatComponentImpl.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.data.remote.form.ChatFormReplaceStorage;
import ru.cylevik.chat.data.remote.form.ChatFormStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormModule_ProvideChatFormStorageFactory implements Factory<ChatFormStorage> {
  public final FormModule module;

  public FormModule_ProvideChatFormStorageFactory(FormModule module) {
    this.module = module;
  }

  @Override
  public ChatFormStorage get() {
    return new ChatFormReplaceStorage();
  }
}
