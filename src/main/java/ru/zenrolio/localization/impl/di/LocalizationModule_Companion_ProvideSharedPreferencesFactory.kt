/*
 * Supplies SharedPreferences from a Context provider by calling
 * LocalizationModule.provideSharedPreferences, which opens the private
 * "localization_shared_preferences" file. Android caches preferences per name, so repeated get
 * calls reach the same underlying instance even though this factory stores nothing.
 */
package ru.zenrolio.localization.impl.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationModule_Companion_ProvideSharedPreferencesFactory(
  private val context: Provider<Context>,
) : Factory<SharedPreferences> {
  override fun `get`(): SharedPreferences = provideSharedPreferences(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Context>):
        LocalizationModule_Companion_ProvideSharedPreferencesFactory =
        LocalizationModule_Companion_ProvideSharedPreferencesFactory(context)

    @JvmStatic
    public fun provideSharedPreferences(context: Context): SharedPreferences =
        Preconditions.checkNotNullFromProvides(LocalizationModule.provideSharedPreferences(context))
  }
}
