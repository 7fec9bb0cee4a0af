/*
 * Dagger factory for the Gson used by the config Retrofit converter, set to lenient parsing of
 * JSON.
 */
package ru.zenrolio.config.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class ConfigModule_Companion_ProvideGsonFactory : Factory<Gson> {
  override public fun `get`(): Gson = GsonBuilder().setLenient().create()

  /**
   * Single shared instance, which works because this factory needs no dependencies.
   */
  public object InstanceHolder {
    val INSTANCE: ConfigModule_Companion_ProvideGsonFactory = ConfigModule_Companion_ProvideGsonFactory()
  }
}
