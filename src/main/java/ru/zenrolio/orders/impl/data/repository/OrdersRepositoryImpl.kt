/*
 * Serves order data to the domain layer by reading it straight from the remote storage. Order
 * lists come back as cold flows that emit one remote result per collection. Order details come
 * from a direct suspend call. Local storage is touched only by clearCache.
 */
package ru.zenrolio.orders.impl.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.zenrolio.orders.impl.data.local.OrdersLocalStorage
import ru.zenrolio.orders.impl.data.remote.OrdersRemoteStorage
import ru.zenrolio.orders.impl.data.repository.model.OrderMoreInfoModel
import ru.zenrolio.orders.impl.domain.orders.OrdersRepository
import ru.zenrolio.orders.model.OrderModel
import ru.zenrolio.repository.core.BaseRepository
import ru.zenrolio.repository.core.DataDeletable
import ru.zenrolio.repository.core.RepositoryTimeManager

internal class OrdersRepositoryImpl(
    private val remoteStorage: OrdersRemoteStorage,
    private val localStorage: OrdersLocalStorage,
    private val timeManager: RepositoryTimeManager,
) : BaseRepository, OrdersRepository {

    /**
     * Each collection runs a new remote request and emits its list once; an exception thrown by
     * the remote call reaches the collector.
     */
    override fun getActiveOrders(): Flow<List<OrderModel>> = flow {
        remoteStorage.getActiveOrders().let {
            //todo SaveToCash
            emit(it)
        }
    }

    override fun getArchivedOrders(): Flow<List<OrderModel>> = flow {
        remoteStorage.getArchivedOrders().let {
            //todo SaveToCash
            emit(it)
        }
    }

    /**
     * The time manager's data is deleted only if it also implements DataDeletable; otherwise that
     * step is skipped and only the local orders are cleared.
     */
    suspend fun clearCache() {
        (timeManager as? DataDeletable)?.delete()
        localStorage.clearOrders()
    }

    /**
     * Loads the active orders from the server; the list itself is read again by getActiveOrders.
     */
    override suspend fun fetchOrders() {
        remoteStorage.getActiveOrders()
    }

    override fun clear() {
        timeManager.resetTime("TIME_MANAGER_ORDERS")
    }

    companion object {
        const val TIME_MANAGER_ORDERS = "TIME_MANAGER_ORDERS"
    }

    override fun prepareSession() {
    }

    override fun getTimeManager(): RepositoryTimeManager {
        return timeManager
    }

    override suspend fun loadOrderDetails(orderId: String): OrderMoreInfoModel {
        return remoteStorage.getOrderMoreInfo(orderId)
    }
}
