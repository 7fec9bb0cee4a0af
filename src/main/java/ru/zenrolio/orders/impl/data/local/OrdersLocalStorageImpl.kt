/*
 * Reads orders from a Room database and one status string from a Preferences DataStore. List
 * queries pass a FilterOrder constant's value to the DAO. Rows are then converted by
 * OrderDbToModelMapper before they are returned. No state is kept beyond the injected
 * collaborators, so calls need no particular order.
 */
package ru.zenrolio.orders.impl.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.zenrolio.orders.impl.data.mapper.OrderDbToModelMapper
import ru.zenrolio.orders.impl.data.mapper.OrderModelToDbMapper
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel

internal class OrdersLocalStorageImpl(
    private val database: OrdersDatabase,
    clientInfoDataStore: DataStore<Preferences>,
    private val dbToModelMapper: OrderDbToModelMapper,
    mapper: OrderModelToDbMapper
) : OrdersLocalStorage {
    private val dataStore = clientInfoDataStore

    override suspend fun getActiveOrders(): List<OrderModel> {
        val data = database.ordersDao().getOrdersByFilter(FilterOrder.ACTIVE.filterOrder)
        return dbToModelMapper.mapAll(data)
    }

    override suspend fun getArchivedOrders(): List<OrderModel> {
        val data = database.ordersDao().getOrdersByFilter(FilterOrder.ARCHIVED.filterOrder)
        return dbToModelMapper.mapAll(data)
    }

    override suspend fun getOrderById(id: String): OrderModel? {
        // A missing row gives null straight from the DAO, and the mapper runs only when a row was
        // found.
        return database.ordersDao().getOrderById(id)?.let {
            dbToModelMapper.transform(it)
        }
    }

    override suspend fun getStatusScoring(): String {
        // Only the first Preferences snapshot is read, so this returns the current value once
        // instead of following later changes; an absent key yields an empty string.
        return dataStore.data.map { state ->
            state[stringPreferencesKey("SCORING_STATUS")] ?: ""
        }.first()
    }

    override suspend fun clearOrders() = database.ordersDao().deleteAll()
}
