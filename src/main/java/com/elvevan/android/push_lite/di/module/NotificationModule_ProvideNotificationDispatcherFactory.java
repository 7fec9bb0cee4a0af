/*
 * Supplies NotificationDispatcher from five dependencies: a Context, a PushSettingsManager, a
 * BundleToNotificationMapper, a PushMessagesToNotificationMapper and a Configuration. All five are
 * resolved through providers and passed to NotificationModule.provideNotificationDispatcher.
 * Nothing is resolved at construction. Each get() resolves all five afresh, calls the module, and
 * turns a null dispatcher into a NullPointerException. The factory keeps no cached dispatcher.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.event.PushSettingsManager;
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher;
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper;
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper;
import com.elvevan.android.push_lite.repo.config.Configuration;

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
public final class NotificationModule_ProvideNotificationDispatcherFactory implements Factory<NotificationDispatcher> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PushSettingsManager> pushSettingsManagerProvider;

  // The two mapper providers have distinct types, so passing them in the wrong slot of the
  // constructor or create does not compile rather than swapping their roles.
  private final Provider<BundleToNotificationMapper> bundleMapperProvider;

  private final Provider<PushMessagesToNotificationMapper> pushMessagesMapperProvider;

  private final Provider<Configuration> configurationProvider;

  public NotificationModule_ProvideNotificationDispatcherFactory(NotificationModule module,
      Provider<Context> contextProvider,
      Provider<PushSettingsManager> pushSettingsManagerProvider,
      Provider<BundleToNotificationMapper> bundleMapperProvider,
      Provider<PushMessagesToNotificationMapper> pushMessagesMapperProvider,
      Provider<Configuration> configurationProvider) {
    // Stores references without checks; a null provider is only noticed when get() dereferences
    // it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.pushSettingsManagerProvider = pushSettingsManagerProvider;
    this.bundleMapperProvider = bundleMapperProvider;
    this.pushMessagesMapperProvider = pushMessagesMapperProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NotificationDispatcher get() {
    // Resolves the context, settings manager, bundle mapper, messages mapper and configuration, in
    // that order. An exception from any provider leaves the later ones untouched and the module
    // uncalled.
    return provideNotificationDispatcher(module, contextProvider.get(), pushSettingsManagerProvider.get(), bundleMapperProvider.get(), pushMessagesMapperProvider.get(), configurationProvider.get());
  }

  public static NotificationModule_ProvideNotificationDispatcherFactory create(
      NotificationModule module, Provider<Context> contextProvider,
      Provider<PushSettingsManager> pushSettingsManagerProvider,
      Provider<BundleToNotificationMapper> bundleMapperProvider,
      Provider<PushMessagesToNotificationMapper> pushMessagesMapperProvider,
      Provider<Configuration> configurationProvider) {
    return new NotificationModule_ProvideNotificationDispatcherFactory(module, contextProvider, pushSettingsManagerProvider, bundleMapperProvider, pushMessagesMapperProvider, configurationProvider);
  }

  // For callers that already hold all five values; it calls the module directly and applies the
  // same null check as get().
  public static NotificationDispatcher provideNotificationDispatcher(NotificationModule instance,
      Context context, PushSettingsManager pushSettingsManager,
      BundleToNotificationMapper bundleMapper,
      PushMessagesToNotificationMapper pushMessagesMapper, Configuration configuration) {
    NotificationDispatcher dispatcher = instance.provideNotificationDispatcher(context, pushSettingsManager, bundleMapper, pushMessagesMapper, configuration);
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
