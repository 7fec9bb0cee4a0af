/*
 * Assembles OrdersLocalStorageImpl from four parts: the orders database, the client info data
 * store reached through the context, and the two mappers between database rows and models. Each
 * get call pulls a value from every provider and mapper factory, so whether the database is shared
 * depends on how its provider is bound.
 */
package ru.zenrolio.orders.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.datastore.extensions.clientInfoDataStore
import ru.zenrolio.orders.impl.data.local.OrdersDatabase
import ru.zenrolio.orders.impl.data.local.OrdersLocalStorage
import ru.zenrolio.orders.impl.data.local.OrdersLocalStorageImpl
import ru.zenrolio.orders.impl.data.mapper.OrderDbToModelMapper_Factory
import ru.zenrolio.orders.impl.data.mapper.OrderModelToDbMapper_Factory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class OrdersModule_Companion_ProvideOrdersLocalStorageFactory(
  private val databaseProvider: Provider<OrdersDatabase>,
  private val contextProvider: Provider<Context>,
  private val orderDbToModelMapperFactory: OrderDbToModelMapper_Factory,
  private val orderModelToDbMapperFactory: OrderModelToDbMapper_Factory,
) : Factory<OrdersLocalStorage> {
  override fun `get`(): OrdersLocalStorage {
    val database = databaseProvider.get()
    val context = contextProvider.get()
    // The mappers come from their own factories rather than from providers, and get is called on
    // each of them once per storage instance.
    val orderDbToModelMapper = orderDbToModelMapperFactory.get()
    val orderModelToDbMapper = orderModelToDbMapperFactory.get()
    // The data store comes from the clientInfoDataStore extension on the context rather than being
    // injected directly.
    return OrdersLocalStorageImpl(database, context.clientInfoDataStore, orderDbToModelMapper,
        orderModelToDbMapper)
  }
}
