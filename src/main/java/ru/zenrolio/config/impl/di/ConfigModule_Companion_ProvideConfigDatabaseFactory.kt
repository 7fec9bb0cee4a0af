/*
 * Dagger factory that opens the Room ConfigDatabase stored under the file name config_database.
 */
package ru.zenrolio.config.impl.di

import android.content.Context
import androidx.room.Room
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.config.impl.data.local.ConfigDatabase

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class ConfigModule_Companion_ProvideConfigDatabaseFactory : Factory<ConfigDatabase> {
  public val contextProvider: Provider<Context>

  public constructor(contextProvider: dagger.internal.Provider<Context>) {
    this.contextProvider = contextProvider
  }

  override public fun `get`(): ConfigDatabase {
    val context = contextProvider.get()
    // The application context keeps the database from holding a short-lived context such as an
    // Activity; each get call builds a new database instance.
    return Room.databaseBuilder(
      context.applicationContext,
      ConfigDatabase::class.java,
      "config_database",
    ).build()
  }
}
