/*
 * Builds the FormTheme for the chat form screen from two colors read out of the module's Android
 * context resources; each get() creates a new theme and reads both colors again.
 */
package ru.cylevik.chat.di;

import android.content.Context;

import com.garbetix.form.di.FormTheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatFormScreenModule_ProvideFormThemeFactory implements Factory<FormTheme> {
  public final ChatFormScreenModule module;

  public ChatFormScreenModule_ProvideFormThemeFactory(ChatFormScreenModule module) {
    this.module = module;
  }

  @Override
  public FormTheme get() {
    Context context = module.context;
    // Resources.getColor throws Resources.NotFoundException when an id has no matching resource,
    // so get() fails rather than falling back to a default color.
    return new FormTheme(context.getResources().getColor(2131099783), context.getResources().getColor(2131099749));
  }
}
