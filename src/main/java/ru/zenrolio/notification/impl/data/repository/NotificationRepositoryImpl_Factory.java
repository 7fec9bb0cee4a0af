/*
 * Creates NotificationRepositoryImpl from a remote storage, a local storage and a subscription
 * status mapper. The three providers are stored at construction, and each get call resolves all
 * three and passes them to the repository constructor. DaggerNotificationComponent wraps this
 * factory in DoubleCheck, so within one component it builds the repository only once.
 */
package ru.zenrolio.notification.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.notification.impl.data.local.NotificationLocalStorage;
import ru.zenrolio.notification.impl.data.mapper.CheckNotificationSubscriptionStatusDtoToModelMapper;
import ru.zenrolio.notification.impl.data.mapper.CheckNotificationSubscriptionStatusDtoToModelMapper_Factory;
import ru.zenrolio.notification.impl.data.remote.NotificationRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  public final Provider<NotificationRemoteStorage> remoteStorageProvider;

  public final Provider<NotificationLocalStorage> localStorageProvider;

  public final Provider<CheckNotificationSubscriptionStatusDtoToModelMapper> mapperProvider;

  /**
   * The mapper's own factory serves as the mapper provider, which works because a Dagger Factory
   * is itself a Provider. The Dagger internal providers are stored in javax.inject.Provider
   * fields, because the internal type extends the javax one.
   */
  public NotificationRepositoryImpl_Factory(
      dagger.internal.Provider<NotificationRemoteStorage> remoteStorageProvider,
      dagger.internal.Provider<NotificationLocalStorage> localStorageProvider,
      CheckNotificationSubscriptionStatusDtoToModelMapper_Factory mapperProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.localStorageProvider = localStorageProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Argument order must match the repository constructor: remote storage, then local storage,
    // then mapper.
    return new NotificationRepositoryImpl(remoteStorageProvider.get(), localStorageProvider.get(), mapperProvider.get());
  }
}
