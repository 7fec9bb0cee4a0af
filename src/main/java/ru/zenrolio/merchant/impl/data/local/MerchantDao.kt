/*
 * Room DAO for the merchants table: it selects rows by typeShop or by id, inserts a list and
 * replaces rows whose key conflicts, and deletes all rows. Every call is a suspend function.
 */
package ru.zenrolio.merchant.impl.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.zenrolio.merchant.impl.data.local.model.MerchantDb

@Dao
internal interface MerchantDao {

    @Query("SELECT * FROM merchants WHERE typeShop = :typeShop")
    suspend fun getMerchantsByType(typeShop: String?): List<MerchantDb>

    @Query("SELECT * FROM merchants WHERE id = :id")
    suspend fun getMerchantById(id: String): MerchantDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: ArrayList<MerchantDb>)

    @Query("DELETE FROM merchants")
    suspend fun deleteAll()
}
