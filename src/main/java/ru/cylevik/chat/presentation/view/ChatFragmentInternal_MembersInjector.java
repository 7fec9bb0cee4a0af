/*
 * Dagger members injector for ChatFragmentInternal; its injectMembers leaves the fragment
 * untouched, assigning no fields.
 */
package ru.cylevik.chat.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChatFragmentInternal_MembersInjector implements MembersInjector<ChatFragmentInternal> {
  @Override
  public final void injectMembers(ChatFragmentInternal chatFragmentInternal) {
  }
}
