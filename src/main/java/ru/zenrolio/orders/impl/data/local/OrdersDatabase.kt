/*
 * Declares the Room database that holds order rows at schema version 3, with string lists stored
 * through a shared converter.
 */
package ru.zenrolio.orders.impl.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.zenrolio.orders.impl.data.local.model.OrderDb
import ru.zenrolio.room.core.RoomStringListConverter

@Database(
    entities = [OrderDb::class],
    version = 3
)
@TypeConverters(RoomStringListConverter::class)
internal abstract class OrdersDatabase : RoomDatabase() {

    abstract fun ordersDao(): OrdersDao
}
