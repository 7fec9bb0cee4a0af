/*
 * Defines a Room database at schema version 1 that holds only LocalizationEntity rows; Room
 * supplies the implementation of getDao.
 */
package ru.zenrolio.localization.impl.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.zenrolio.localization.impl.model.entity.LocalizationEntity

@Database(
    entities = [
        LocalizationEntity::class
    ], version = 1
)
abstract class LocalizationDatabase : RoomDatabase() {

    abstract fun getDao(): LocalizationDao

}
