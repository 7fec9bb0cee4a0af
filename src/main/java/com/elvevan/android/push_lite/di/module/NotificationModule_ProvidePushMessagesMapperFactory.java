/*
 * Dagger factory that supplies a PushMessagesToNotificationMapper from NotificationModule, feeding
 * it the EventManager obtained from eventManagerProvider at the moment get() is called. Nothing is
 * cached here: every get() resolves the EventManager and calls the module again. The static
 * providePushMessagesMapper performs the same provision for callers that already hold both the
 * module and an EventManager.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationModule_ProvidePushMessagesMapperFactory implements Factory<PushMessagesToNotificationMapper> {
  private final NotificationModule module;

  private final Provider<EventManager> eventManagerProvider;

  public NotificationModule_ProvidePushMessagesMapperFactory(NotificationModule module,
      Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public PushMessagesToNotificationMapper get() {
    return providePushMessagesMapper(module, eventManagerProvider.get());
  }

  public static NotificationModule_ProvidePushMessagesMapperFactory create(
      NotificationModule module, Provider<EventManager> eventManagerProvider) {
    return new NotificationModule_ProvidePushMessagesMapperFactory(module, eventManagerProvider);
  }

  public static PushMessagesToNotificationMapper providePushMessagesMapper(
      NotificationModule instance, EventManager eventManager) {
    PushMessagesToNotificationMapper mapper = instance.providePushMessagesMapper(eventManager);
    // Rejects a null from the module with a NullPointerException instead of handing it on to
    // dependent classes.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
