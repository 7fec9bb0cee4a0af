/*
 * Implements Dagger's Factory for ChatPostProcessor. Its no-argument constructor needs no
 * dependencies, so get() just returns a new instance on each call.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatPostProcessor_Factory implements Factory<ChatPostProcessor> {
  @Override
  public final ChatPostProcessor get() {
    return new ChatPostProcessor();
  }

  public static final class InstanceHolder {
  }
}
