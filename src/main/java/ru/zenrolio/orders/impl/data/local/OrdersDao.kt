/*
 * Declares the Room queries on the orders table: list rows matching a filter, fetch one row by id,
 * and delete every row.
 */
package ru.zenrolio.orders.impl.data.local

import androidx.room.Dao
import androidx.room.Query
import ru.zenrolio.orders.impl.data.local.model.OrderDb

@Dao
interface OrdersDao {

    @Query("SELECT * FROM orders WHERE filter = :filter")
    suspend fun getOrdersByFilter(filter: String?): List<OrderDb>

    @Query("SELECT * FROM orders WHERE id = :id")
    suspend fun getOrderById(id: String): OrderDb?

    @Query("DELETE FROM orders")
    suspend fun deleteAll()
}
