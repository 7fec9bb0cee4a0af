/*
 * Provides the NotificationProvider by building a separate notification component from the
 * AppComponent and taking the provider it exposes.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.di.AppComponent
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.notification.impl.di.DaggerNotificationComponent

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationDepsModule_Companion_ProvideNotificationProviderFactory(
  appComponentProvider: dagger.internal.Provider<AppComponent>
) : Factory<NotificationProvider> {
  val appComponentProvider: Provider<AppComponent> = appComponentProvider

  /**
   * Each get call builds a new DaggerNotificationComponent through its factory, so component-held
   * state is not shared between calls. A null provider fails checkNotNullFromProvides.
   */
  override fun `get`(): NotificationProvider {
    return Preconditions.checkNotNullFromProvides(DaggerNotificationComponent.factory()
        .create(appComponentProvider.get())
        .notificationProvider())
  }
}
