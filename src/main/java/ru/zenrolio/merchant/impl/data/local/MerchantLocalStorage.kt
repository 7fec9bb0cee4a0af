package ru.zenrolio.merchant.impl.data.local

import ru.zenrolio.merchant.impl.data.local.model.MerchantDb

/**
 * Declares only writes of merchants; it offers no method to read them back.
 */
interface MerchantLocalStorage {


    // Merchants

    suspend fun saveMerchants(merchants: List<MerchantDb>)

    suspend fun clearMerchants()
}
