/*
 * Implements Dagger's Factory for ChatMapper. get() creates no instance, and throw null ends each
 * call with a NullPointerException.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatMapper_Factory implements Factory<ChatMapper> {
  @Override
  public final ChatMapper get() {
    throw null;
  }
}
