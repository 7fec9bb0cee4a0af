package ru.zenrolio.merchant.impl.domain

import ru.zenrolio.merchant.api.MerchantProvider

/**
 * Реализация интерфейса для загрузки данных мерчантов
 */
class MerchantProviderImpl(
    private val repository: MerchantRepository
) : MerchantProvider {

    // Загрузка мерчантов
    override suspend fun loadMerchants() {
        // The fetched result is discarded; this only starts the repository load.
        repository.fetchMerchants()
    }
}
