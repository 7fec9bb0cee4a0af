/*
 * Serves merchant data from the live API. Each call forwards to MerchantApi and converts the
 * returned DTOs into repository models with the matching mapper. No state is kept between calls.
 */
package ru.zenrolio.merchant.impl.data.retrofit

import ru.zenrolio.merchant.impl.data.mapper.MerchantDetailsDtoToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantDtoToModelMapper
import ru.zenrolio.merchant.impl.data.remote.MerchantRemoteStorage
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantDetailsModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantOnlineType

internal class MerchantRemoteStorageImpl(
    private val api: MerchantApi,
    private val merchantMapper: MerchantDtoToModelMapper,
    private val detailsMapper: MerchantDetailsDtoToModelMapper,
) : MerchantRemoteStorage {
    override suspend fun fetchMerchants(page: Int, size: Int): List<MerchantModel> {
        // Every list request asks for the ALL online type, so callers can only choose the page and
        // its size.
        val type = MerchantOnlineType.ALL.typeMerchant
        // Named arguments match the parameters, whose order differs from MerchantApi's; size is
        // sent as per_page.
        val merchants = api.fetchMerchants(type = type, page = page, perPage = size)
        return merchantMapper.mapAll(merchants)
    }

    override suspend fun fetchMerchant(id: String): MerchantDetailsModel {
        val merchant = api.fetchMerchantDetails(id)
        return detailsMapper.transform(merchant)
    }
}
