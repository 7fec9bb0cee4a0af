/*
 * Builds NotificationProviderImpl from an Android context, the notification repository and the
 * notification settings. Each get call resolves all three providers and constructs a new provider
 * object. In DaggerNotificationComponent this factory sits inside DoubleCheck, so that component
 * keeps a single instance.
 */
package ru.zenrolio.notification.impl.domain.provider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.notification.api.NotificationSettings;
import ru.zenrolio.notification.impl.data.repository.NotificationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationProviderImpl_Factory implements Factory<NotificationProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationRepository> repositoryProvider;

  public final Provider<NotificationSettings> settingsProvider;

  /**
   * Context and repository arrive as Dagger internal providers, while settings comes as a plain
   * javax provider. All three are kept as javax.inject.Provider fields.
   */
  public NotificationProviderImpl_Factory(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<NotificationRepository> repositoryProvider,
      Provider<NotificationSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationProviderImpl get() {
    // Argument order must match the NotificationProviderImpl constructor: context, then
    // repository, then settings.
    return new NotificationProviderImpl(contextProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
