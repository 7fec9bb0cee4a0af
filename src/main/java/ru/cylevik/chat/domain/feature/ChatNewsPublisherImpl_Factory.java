/*
 * Implements Dagger's Factory for ChatNewsPublisherImpl. get() builds nothing, and throw null
 * makes every call end in a NullPointerException.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatNewsPublisherImpl_Factory implements Factory<ChatNewsPublisherImpl> {
  @Override
  public final ChatNewsPublisherImpl get() {
    throw null;
  }
}
