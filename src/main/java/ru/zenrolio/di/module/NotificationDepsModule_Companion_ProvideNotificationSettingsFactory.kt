/*
 * Binds NotificationSettings to a NotificationSettingsImpl constructed from the injected Context.
 */
package ru.zenrolio.di.module

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.di.deps.notification.NotificationSettingsImpl
import ru.zenrolio.notification.api.NotificationSettings

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationDepsModule_Companion_ProvideNotificationSettingsFactory(
  contextProvider: dagger.internal.Provider<Context>
) : Factory<NotificationSettings> {
  val contextProvider: Provider<Context> = contextProvider

  override fun `get`(): NotificationSettings {
    // A new NotificationSettingsImpl is built on each call. No module instance is taken, because
    // the provides method sits on a companion object.
    return NotificationSettingsImpl(contextProvider.get())
  }
}
