/*
 * Supplies a new ChatPostProcessor on each get(); the chat graph passes this factory only to the
 * feature factory, whose result is cached once per component.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.domain.feature.ChatPostProcessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureModule_ProvidePostProcessorFactory implements Factory<ChatPostProcessor> {
  public final FeatureModule module;

  public FeatureModule_ProvidePostProcessorFactory(FeatureModule module) {
    this.module = module;
  }

  @Override
  public ChatPostProcessor get() {
    return new ChatPostProcessor();
  }
}
