/*
 * Hands out the Android Context held by ChatModule, returning the module's same field on every
 * call.
 */
package ru.cylevik.chat.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatModule_ProvideContextFactory implements Factory<Context> {
  public final ChatModule module;

  public ChatModule_ProvideContextFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.context;
    // Throws NullPointerException when the module holds a null context, so the failure shows at
    // first use of this binding rather than later inside a consumer.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
