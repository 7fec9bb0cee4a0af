/*
 * Supplies NotificationApi to Dagger by asking the injected Retrofit instance to implement the
 * interface.
 */
package ru.zenrolio.notification.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.notification.impl.data.remote.NotificationApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationModule_Companion_ProvideNotificationApiFactory(
  val retrofitProvider: Provider<Retrofit>
) : Factory<NotificationApi> {
  /**
   * Retrofit.create returns a proxy that turns each annotated NotificationApi method into an HTTP
   * call against the Retrofit base URL.
   */
  override fun get(): NotificationApi =
      retrofitProvider.get().create(NotificationApi::class.java)
}
