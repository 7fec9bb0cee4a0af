/*
 * Builds the Room database for orders, stored under the name orders_database, from the injected
 * Context.
 */
package ru.zenrolio.orders.impl.di

import android.content.Context
import androidx.room.Room
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.orders.impl.data.local.OrdersDatabase

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class OrdersModule_Companion_ProvideOrdersDatabaseFactory(private val
    contextProvider: Provider<Context>) : Factory<OrdersDatabase> {
  override fun `get`(): OrdersDatabase {
    val context = contextProvider.get()
    // Uses the application context so the database does not keep an Activity or another
    // short-lived context alive.
    val builder = Room.databaseBuilder(context.applicationContext, OrdersDatabase::class.java,
        "orders_database")
    // When the stored schema version has no matching migration, Room drops and recreates the
    // tables, so locally saved orders are lost instead of the open failing.
    builder.fallbackToDestructiveMigration()
    return builder.build()
  }
}
