package ru.zenrolio.merchant.impl.domain

import kotlinx.coroutines.flow.Flow
import ru.zenrolio.merchant.impl.data.repository.model.MerchantDetailsModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel

/*
Интерфейс для работы с данными мерчантов
 */
interface MerchantRepository {
    // Очистка сохранённых мерчантов
    suspend fun clearCache()

    // Получение мерчанта по идентификатору
    suspend fun fetchMerchantById(id: String): MerchantDetailsModel

    // Загрузка страницы мерчантов
    fun getMerchants(pageNumber: Int): Flow<List<MerchantModel>>
}
