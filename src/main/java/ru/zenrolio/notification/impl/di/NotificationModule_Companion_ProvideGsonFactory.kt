/*
 * Supplies a lenient Gson instance, a new one on every get(), for the Retrofit converter.
 */
package ru.zenrolio.notification.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationModule_Companion_ProvideGsonFactory : Factory<Gson> {
  /**
   * Lenient mode accepts some non-standard JSON that strict parsing rejects.
   */
  override fun get(): Gson = GsonBuilder().setLenient().create()

  /**
   * The factory has no dependencies, so one shared instance serves all callers.
   */
  object InstanceHolder {
    @JvmField
    val INSTANCE = NotificationModule_Companion_ProvideGsonFactory()
  }
}
