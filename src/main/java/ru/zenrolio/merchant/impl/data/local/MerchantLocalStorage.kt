package ru.zenrolio.merchant.impl.data.local

import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel

/**
 * Saves the loaded merchants and reads them back by type or id.
 */
internal interface MerchantLocalStorage {


    // Merchants

    suspend fun saveMerchants(list: List<MerchantModel>)

    suspend fun clearMerchants()

    suspend fun getOfflineShops(): List<MerchantModel>

    suspend fun getOnlineShops(): List<MerchantModel>

    suspend fun getShopById(id: String): MerchantModel?

    suspend fun isExistLimit(): Boolean
}
