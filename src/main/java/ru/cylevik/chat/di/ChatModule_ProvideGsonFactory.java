/*
 * Provides a default-configured Gson, building a new one on each get(); the chat graph passes this
 * factory uncached to the shared-preferences local storage factory.
 */
package ru.cylevik.chat.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideGsonFactory implements Factory<Gson> {
  public final ChatModule module;

  public ChatModule_ProvideGsonFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return new Gson();
  }
}
