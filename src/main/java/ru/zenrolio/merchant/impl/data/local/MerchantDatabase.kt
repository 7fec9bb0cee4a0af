/*
 * Room database at schema version 1 whose only entity is MerchantDb; it registers
 * RoomStringListConverter, and merchantDao() returns the DAO through which all access goes.
 */
package ru.zenrolio.merchant.impl.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.zenrolio.merchant.impl.data.local.model.MerchantDb
import ru.zenrolio.room.core.RoomStringListConverter

@Database(entities = [MerchantDb::class], version = 1)
@TypeConverters(RoomStringListConverter::class)
internal abstract class MerchantDatabase : RoomDatabase() {

    abstract fun merchantDao(): MerchantDao
}
