/*
 * Dagger factory that opens the SharedPreferences file config_shared_preferences, which the real
 * remote config storage receives.
 */
package ru.zenrolio.config.impl.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class ConfigModule_Companion_ProvideSharedPreferencesFactory : Factory<SharedPreferences> {
  public val contextProvider: Provider<Context>

  public constructor(contextProvider: Provider<Context>) {
    this.contextProvider = contextProvider
  }

  /**
   * MODE_PRIVATE limits the file to this app, and Android returns the same cached instance for the
   * same name.
   */
  override public fun `get`(): SharedPreferences =
      contextProvider.get().getSharedPreferences("config_shared_preferences", Context.MODE_PRIVATE)
}
