/*
 * Gives Room access to the config table: a batch insert and a lookup of one row by key.
 */
package ru.zenrolio.config.impl.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.zenrolio.config.impl.model.entity.ConfigEntity

@Dao
interface ConfigDao {

    /**
     * Room's default ABORT conflict strategy makes this call throw when a row conflicts with one
     * already stored.
     */
    @Insert
    suspend fun insertConfigs(configs: ArrayList<ConfigEntity>)

    /**
     * Backticks quote the column name key, which SQL treats as a keyword.
     */
    @Query("SELECT * FROM config WHERE `key` = :key")
    suspend fun getConfigByKey(key: String): ConfigEntity?
}
