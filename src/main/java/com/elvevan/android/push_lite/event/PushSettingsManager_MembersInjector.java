/*
 * Dagger members injector that fills PushSettingsManager's eventHandler field after the object
 * already exists. injectMembers asks the provider for an EventHandler and hands it to the static
 * injectEventHandler, which writes the field directly, so that field must stay non-private and
 * visible from this package.
 */
package com.elvevan.android.push_lite.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link PushSettingsManager}
 *
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "RedundantTypeArguments"
})
public final class PushSettingsManager_MembersInjector implements MembersInjector<PushSettingsManager> {
  private final Provider<EventHandler> eventHandlerProvider;

  public PushSettingsManager_MembersInjector(Provider<EventHandler> eventHandlerProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<PushSettingsManager> create(
      Provider<EventHandler> eventHandlerProvider) {
    return new PushSettingsManager_MembersInjector(eventHandlerProvider);
  }

  @Override
  public void injectMembers(PushSettingsManager instance) {
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.event.PushSettingsManager.eventHandler")
  public static void injectEventHandler(PushSettingsManager instance, EventHandler eventHandler) {
    // Plain assignment: a later injection replaces any earlier handler, and a null argument is
    // stored as is.
    instance.eventHandler = eventHandler;
  }
}
