package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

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
    VoiceAssistantGrpcService service = new VoiceAssistantGrpcService();
    // Each service gets its own BehaviorSubject, which replays its latest item to new subscribers.
    // The subject is set before the service is returned.
    service.subject = BehaviorSubject.create();
    return service;
  }
}
