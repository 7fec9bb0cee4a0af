/*
 * Declares the Room database that holds only the config table and exposes its DAO.
 */
package ru.zenrolio.config.impl.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.zenrolio.config.impl.model.entity.ConfigEntity

/**
 * Changing the ConfigEntity schema requires raising this version.
 */
@Database(entities = [ConfigEntity::class], version = 1)
abstract class ConfigDatabase : RoomDatabase() {
    abstract fun configDao(): ConfigDao
}
