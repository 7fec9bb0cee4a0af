/*
 * Creates a VoiceAssistantAudioRecorder with no arguments on each get(); DaggerChatComponent
 * passes this factory uncached to the actor factory.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.data.remote.VoiceAssistantAudioRecorder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureModule_ProvideAudioRecorderFactory implements Factory<VoiceAssistantAudioRecorder> {
  public final FeatureModule module;

  public FeatureModule_ProvideAudioRecorderFactory(FeatureModule module) {
    this.module = module;
  }

  @Override
  public VoiceAssistantAudioRecorder get() {
    return new VoiceAssistantAudioRecorder();
  }
}
