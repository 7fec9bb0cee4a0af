/*
 * Keeps merchants in a local database and reads one flag from a preferences DataStore. Writes turn
 * models into database rows through one mapper, and reads turn rows back into models through the
 * other. Shop lists are filtered by online type, and the limit check reads only the first
 * preferences snapshot the store emits.
 */
package ru.zenrolio.merchant.impl.data.local

import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import ru.zenrolio.merchant.impl.data.mapper.MerchantDbToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantModelToDbMapper
import ru.zenrolio.merchant.impl.data.repository.model.MerchantOnlineType

internal class MerchantLocalStorageImpl constructor(
    private val database: MerchantDatabase,
    private val clientInfoDataStore: DataStore<Preferences>,
    private val modelToDbMapper: MerchantModelToDbMapper,
    private val dbToModelMapper: MerchantDbToModelMapper
) : MerchantLocalStorage {
    override suspend fun clearMerchants() {
        database.merchantDao().deleteAll()
    }

    override suspend fun saveMerchants(list: List<MerchantModel>) {
        // Existing rows are not deleted first, since clearing is the separate clearMerchants call.
        database.merchantDao().insertAll(ArrayList(modelToDbMapper.mapAll(list)))
    }

    override suspend fun getOfflineShops(): List<MerchantModel> {
        // The DAO query filters by the offline type code, and the rows are then mapped in one
        // batch.
        val result = database.merchantDao().getMerchantsByType(
            MerchantOnlineType.OFFLINE.typeMerchant
        )
        return dbToModelMapper.mapAll(result)
    }

    override suspend fun getOnlineShops(): List<MerchantModel> {
        val result = database.merchantDao().getMerchantsByType(
            MerchantOnlineType.ONLINE.typeMerchant
        )
        return dbToModelMapper.mapAll(result)
    }

    override suspend fun getShopById(id: String) =
        database.merchantDao().getMerchantById(id)?.let { dbToModelMapper.transform(it) }
    override suspend fun isExistLimit(): Boolean {
        val currentLimit = clientInfoDataStore.data
            .map { preferences ->
                preferences[stringPreferencesKey("EXISTENCE_LIMIT")]
            }.firstOrNull()
        // Only the key's presence counts, so any stored string gives true, while a missing key
        // gives false.
        return currentLimit != null
    }

}
