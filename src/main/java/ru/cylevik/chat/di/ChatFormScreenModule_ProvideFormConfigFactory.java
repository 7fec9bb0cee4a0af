/*
 * Supplies the form library's SimpleFormConfig to the chat form screen graph: each get() builds a
 * new instance with all three constructor flags set to false, so callers never share one config
 * object.
 */
package ru.cylevik.chat.di;

import com.garbetix.form.di.SimpleFormConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatFormScreenModule_ProvideFormConfigFactory implements Factory<SimpleFormConfig> {
  public final ChatFormScreenModule module;

  public ChatFormScreenModule_ProvideFormConfigFactory(ChatFormScreenModule module) {
    this.module = module;
  }

  @Override
  public SimpleFormConfig get() {
    return new SimpleFormConfig(false, false, false);
  }
}
