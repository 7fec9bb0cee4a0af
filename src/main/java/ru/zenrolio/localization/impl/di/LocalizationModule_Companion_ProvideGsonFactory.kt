/*
 * Supplies Gson by calling LocalizationModule.provideGson and rejecting a null result. The factory
 * has no inputs, so every create call returns the single instance kept in InstanceHolder.
 */
package ru.zenrolio.localization.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationModule_Companion_ProvideGsonFactory : Factory<Gson> {
  override fun `get`(): Gson = provideGson()

  public companion object {
    @JvmStatic
    public fun create(): LocalizationModule_Companion_ProvideGsonFactory = InstanceHolder.INSTANCE

    @JvmStatic
    public fun provideGson(): Gson = Preconditions.checkNotNullFromProvides(LocalizationModule.provideGson())
  }

  object InstanceHolder {
    val INSTANCE: LocalizationModule_Companion_ProvideGsonFactory =
        LocalizationModule_Companion_ProvideGsonFactory()
  }
}
