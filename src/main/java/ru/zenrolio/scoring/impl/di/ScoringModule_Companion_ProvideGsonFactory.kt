/*
 * Hands Gson to Dagger by calling ScoringModule.provideGson. It has no inputs, so create always
 * returns the one shared object from InstanceHolder.
 */
package ru.zenrolio.scoring.impl.di

import com.google.gson.Gson

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScoringModule_Companion_ProvideGsonFactory : Factory<Gson> {
  /**
   * Each call builds a new Gson, and this class caches nothing.
   */
  override fun `get`(): Gson = instance()

  companion object {
    @JvmStatic
    fun create(): ScoringModule_Companion_ProvideGsonFactory =
        InstanceHolder.INSTANCE

    @JvmStatic
    fun instance(): Gson = ScoringModule.provideGson()

    object InstanceHolder {
      val INSTANCE: ScoringModule_Companion_ProvideGsonFactory =
          ScoringModule_Companion_ProvideGsonFactory()
    }
  }
}
