/*
 * Wraps SubscriptionsModule.provideGson as a Dagger Factory that takes no inputs, so one shared
 * factory object can serve every request.
 */
package ru.zenrolio.subscriptions.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "UNCHECKED_CAST"]
)
class SubscriptionsModule_Companion_ProvideGsonFactory : Factory<Gson> {
  override fun get(): Gson = provideGson()

  companion object {
    // The holder object delays building the factory until create is first called. JVM class
    // initialization then guarantees it is built once.
    private object InstanceHolder {
      val INSTANCE: SubscriptionsModule_Companion_ProvideGsonFactory =
          SubscriptionsModule_Companion_ProvideGsonFactory()
    }

    @JvmStatic
    fun create(): SubscriptionsModule_Companion_ProvideGsonFactory = InstanceHolder.INSTANCE

    // checkNotNullFromProvides throws NullPointerException if the module returns null, since the
    // binding is non-nullable.
    @JvmStatic
    fun provideGson(): Gson = checkNotNullFromProvides(SubscriptionsModule.provideGson())
  }
}
