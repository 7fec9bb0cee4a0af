/*
 * Supplies NotificationLocalStorage to Dagger by wrapping the notificationDataStore extension of
 * the injected Context in NotificationLocalStorageImpl.
 */
package ru.zenrolio.notification.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.notification.impl.data.local.NotificationLocalStorage
import ru.zenrolio.notification.impl.data.local.NotificationLocalStorageImpl
import ru.zenrolio.notification.impl.extensions.notificationDataStore

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationModule_Companion_ProvideNotificationLocalStorageFactory(
  val contextProvider: Provider<Context>
) : Factory<NotificationLocalStorage> {
  /**
   * Each call builds a new NotificationLocalStorageImpl over whatever DataStore the extension
   * returns for this Context.
   */
  override fun get(): NotificationLocalStorage =
      NotificationLocalStorageImpl(contextProvider.get().notificationDataStore)
}
