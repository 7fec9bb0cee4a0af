/*
 * Declares the suspending remote source for merchant data: one call fetches a page of merchants
 * and the other fetches one merchant's details by id.
 */
package ru.zenrolio.merchant.impl.data.remote

import ru.zenrolio.merchant.impl.data.repository.model.MerchantDetailsModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel

internal interface MerchantRemoteStorage {
    suspend fun fetchMerchants(pageNumber: Int, pageSize: Int): List<MerchantModel>
    suspend fun fetchMerchant(id: String): MerchantDetailsModel
}
