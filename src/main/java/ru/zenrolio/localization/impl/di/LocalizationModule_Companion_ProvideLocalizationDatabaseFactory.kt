/*
 * Builds LocalizationDatabase from a Context provider. Every get reads a Context and calls
 * LocalizationModule.provideLocalizationDatabase, so a new Room builder runs each time unless the
 * caller caches the result.
 */
package ru.zenrolio.localization.impl.di

import android.content.Context
import androidx.room.Room
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.localization.impl.data.local.LocalizationDatabase

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationModule_Companion_ProvideLocalizationDatabaseFactory(
  private val context: Provider<Context>,
) : Factory<LocalizationDatabase> {
  override fun `get`(): LocalizationDatabase = provideLocalizationDatabase(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Context>): LocalizationModule_Companion_ProvideLocalizationDatabaseFactory = LocalizationModule_Companion_ProvideLocalizationDatabaseFactory(context)

    @JvmStatic
    public fun provideLocalizationDatabase(context: Context): LocalizationDatabase = Preconditions.checkNotNullFromProvides(LocalizationModule.provideLocalizationDatabase(context))
  }
}
