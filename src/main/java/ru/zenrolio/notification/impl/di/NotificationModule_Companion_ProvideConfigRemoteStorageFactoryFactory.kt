/*
 * Supplies NotificationRemoteStorageFactory to Dagger by wrapping the injected BaseUrl. The
 * storage provider later reads that URL to choose mock or real storage.
 */
package ru.zenrolio.notification.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.notification.impl.data.remote.NotificationRemoteStorageFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationModule_Companion_ProvideConfigRemoteStorageFactoryFactory(
  val baseUrlProvider: Provider<BaseUrl>
) : Factory<NotificationRemoteStorageFactory> {
  /**
   * Each call builds a new factory around the current BaseUrl.
   */
  override fun get(): NotificationRemoteStorageFactory =
      NotificationRemoteStorageFactory(baseUrlProvider.get())
}
