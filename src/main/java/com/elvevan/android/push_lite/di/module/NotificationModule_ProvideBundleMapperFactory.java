/*
 * Supplies BundleToNotificationMapper by resolving an EventManager and passing it to
 * NotificationModule.provideBundleMapper. The only state is the module and that one provider, both
 * fixed when the object is built.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModule_ProvideBundleMapperFactory implements Factory<BundleToNotificationMapper> {
  private final NotificationModule module;

  private final Provider<EventManager> eventManagerProvider;

  public NotificationModule_ProvideBundleMapperFactory(NotificationModule module,
      Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public BundleToNotificationMapper get() {
    // Fetches the event manager from its provider on every call, so whether mappers share one
    // manager depends on that provider.
    return provideBundleMapper(module, eventManagerProvider.get());
  }

  public static NotificationModule_ProvideBundleMapperFactory create(NotificationModule module,
      Provider<EventManager> eventManagerProvider) {
    return new NotificationModule_ProvideBundleMapperFactory(module, eventManagerProvider);
  }

  // Callers that already hold an EventManager can use this static method directly and skip the
  // provider; it applies the same null check as get().
  public static BundleToNotificationMapper provideBundleMapper(NotificationModule instance,
      EventManager eventManager) {
    BundleToNotificationMapper bundleMapper = instance.provideBundleMapper(eventManager);
    Preconditions.checkNotNullFromProvides(bundleMapper);
    return bundleMapper;
  }
}
