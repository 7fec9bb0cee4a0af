/*
 * Dagger members injector for ChatFormFragment; injectMembers assigns nothing, so the fragment is
 * left exactly as passed.
 */
package ru.cylevik.chat.presentation.view.form;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChatFormFragment_MembersInjector implements MembersInjector<ChatFormFragment> {
  @Override
  public final void injectMembers(ChatFormFragment chatFormFragment) {
  }
}
