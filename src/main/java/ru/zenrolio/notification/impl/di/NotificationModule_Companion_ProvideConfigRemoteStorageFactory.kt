/*
 * Supplies NotificationRemoteStorage to Dagger by choosing between the mock storage and the
 * storage backed by NotificationApi. The choice depends on the base URL held by the injected
 * NotificationRemoteStorageFactory.
 */
package ru.zenrolio.notification.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.notification.impl.data.remote.NotificationApi
import ru.zenrolio.notification.impl.data.remote.NotificationRemoteStorage
import ru.zenrolio.notification.impl.data.remote.NotificationRemoteStorageFactory
import ru.zenrolio.notification.impl.data.remote.NotificationRemoteStorageImpl
import ru.zenrolio.notification.impl.data.remote.NotificationRemoteStorageMockImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationModule_Companion_ProvideConfigRemoteStorageFactory(
  val remoteStorageFactoryProvider: Provider<NotificationRemoteStorageFactory>,
  val notificationApiProvider: Provider<NotificationApi>
) : Factory<NotificationRemoteStorage> {
  /**
   * Each call builds a new storage instance.
   */
  override fun get(): NotificationRemoteStorage {
    val remoteStorageFactory = remoteStorageFactoryProvider.get()
    // Both providers are resolved before the branch, so NotificationApi is created even when the
    // mock storage is returned.
    val api = notificationApiProvider.get()
    // A mock base URL selects the mock storage instead of the real API
    return if (remoteStorageFactory.baseUrl.isMock) NotificationRemoteStorageMockImpl()
    else NotificationRemoteStorageImpl(api)
  }
}
