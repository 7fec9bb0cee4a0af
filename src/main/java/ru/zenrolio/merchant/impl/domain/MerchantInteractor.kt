/*
 * Gives the domain layer one entry point: merchant pages and details come from the repository, and
 * the shop banner comes from the subscriptions provider.
 */
package ru.zenrolio.merchant.impl.domain

import ru.zenrolio.subscriptions.api.SubscriptionsProvider

/*
Класс для работы с данными мерчантов и подписок
 */
class MerchantInteractor(
    val repository: MerchantRepository,
    val subscriptionsProvider: SubscriptionsProvider
) {
    fun getMerchants(page: Int) = repository.getMerchants(page)

    suspend fun getMerchantDetails(id: String) = repository.fetchMerchantById(id)

    suspend fun getShopBanner() = subscriptionsProvider.getShopBanner()
}
