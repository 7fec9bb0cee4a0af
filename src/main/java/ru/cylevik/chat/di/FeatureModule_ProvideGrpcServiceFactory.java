/*
 * Supplies a VoiceAssistantGrpcService, building one from the no-argument constructor on each
 * get(), so callers never share an instance; in DaggerChatComponent it goes uncached to the actor
 * factory alongside the audio recorder factory.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.data.remote.VoiceAssistantGrpcService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureModule_ProvideGrpcServiceFactory implements Factory<VoiceAssistantGrpcService> {
  public final FeatureModule module;

  public FeatureModule_ProvideGrpcServiceFactory(FeatureModule module) {
    this.module = module;
  }

  @Override
  public VoiceAssistantGrpcService get() {
    // Each service gets its own result subject when observeRecognition() is called.
    return new VoiceAssistantGrpcService();
  }
}
