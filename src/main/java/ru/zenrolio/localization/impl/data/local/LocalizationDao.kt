/*
 * Gives Room access to the localization table: a bulk insert that replaces rows with conflicting
 * keys, and a read that yields one entity, or null when the table is empty.
 */
package ru.zenrolio.localization.impl.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.zenrolio.localization.impl.model.entity.LocalizationEntity

@Dao
interface LocalizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: ArrayList<LocalizationEntity>)

    @Query("select * from localization")
    suspend fun getLocalization(): LocalizationEntity?

}
