/*
 * Stands in for the live storage by reading bundled raw resources instead of calling the network.
 * Each call waits 500 ms first. The results go through the same mappers as the live
 * implementation, so callers get the same model types from either one.
 */
package ru.zenrolio.merchant.impl.data.retrofit

import kotlinx.coroutines.delay
import ru.zenrolio.merchant.impl.R
import ru.zenrolio.merchant.impl.data.mapper.MerchantDetailsDtoToModelMapper
import ru.zenrolio.merchant.impl.data.mapper.MerchantDtoToModelMapper
import ru.zenrolio.merchant.impl.data.remote.MerchantRemoteStorage
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantDetailsModel
import ru.zenrolio.merchant.impl.data.retrofit.model.MerchantDetailsDto
import ru.zenrolio.merchant.impl.data.retrofit.model.MerchantDto
import ru.zenrolio.raw.RawResourceProvider

@Suppress("MagicNumber")
internal class MerchantRemoteStorageMockImpl(
    private val resourceProvider: RawResourceProvider,
    private val merchantMapper: MerchantDtoToModelMapper,
    private val detailsMapper: MerchantDetailsDtoToModelMapper,
) : MerchantRemoteStorage {
    /**
     * page and size are ignored, so every call returns the whole bundled list and every page
     * repeats the same merchants.
     */
    override suspend fun fetchMerchants(page: Int, size: Int): List<MerchantModel> {
        // Simulates network latency before reading the bundled mock data
        delay(500)
        val merchants = resourceProvider.loadResourceList(MerchantDto::class.java, R.raw.merchant_list)
        return merchantMapper.mapAll(merchants)
    }

    override suspend fun fetchMerchant(id: String): MerchantDetailsModel {
        delay(500)
        // id is ignored, so every merchant resolves to the same bundled details record.
        val merchants = resourceProvider.loadResource(MerchantDetailsDto::class.java, R.raw.merchant_details)
        return detailsMapper.transform(merchants)
    }
}
