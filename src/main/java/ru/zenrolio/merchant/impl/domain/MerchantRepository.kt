package ru.zenrolio.merchant.impl.domain

/*
Интерфейс для работы с данными мерчантов
 */
interface MerchantRepository {
    // Получение всех мерчантов
    suspend fun fetchMerchants(): Any?

    // Получение мерчантов по идентификатору
    suspend fun fetchMerchantById(id: String): Any?

    // Загрузка страницы мерчантов
    fun loadPage(page: Int): Any?

}
