package ru.zenrolio.merchant.impl.domain

import kotlinx.coroutines.flow.first
import ru.zenrolio.merchant.api.MerchantProvider

/**
 * Реализация интерфейса для загрузки данных мерчантов
 */
class MerchantProviderImpl(
    private val repository: MerchantRepository
) : MerchantProvider {

    // Загрузка мерчантов
    override suspend fun loadMerchants(): Result<Unit> = runCatching {
        // The page is saved by the repository; the list itself is not needed here.
        repository.getMerchants(1).first()
        Unit
    }
}
