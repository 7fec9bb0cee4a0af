/*
 * Serves merchant data from the remote storage and copies each fetched page into local storage.
 * Each collection of getMerchants calls the network, saves the page and then emits it once.
 * Merchant details skip the local store.
 */
package ru.zenrolio.merchant.impl.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.zenrolio.merchant.impl.data.local.MerchantLocalStorage
import ru.zenrolio.merchant.impl.data.remote.MerchantRemoteStorage
import ru.zenrolio.merchant.impl.data.repository.model.MerchantDetailsModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantModel
import ru.zenrolio.merchant.impl.domain.MerchantRepository
import ru.zenrolio.repository.core.BaseRepository
import ru.zenrolio.repository.core.DataDeletable
import ru.zenrolio.repository.core.RepositoryTimeManager

internal class MerchantRepositoryImpl(
    val remoteStorage: MerchantRemoteStorage,
    val localStorage: MerchantLocalStorage,
    private val timeManager: RepositoryTimeManager
) : BaseRepository, MerchantRepository {

    override fun getTimeManager(): RepositoryTimeManager = timeManager

    // Nothing to prepare for this repository.
    override fun prepareSession() {}

    /**
     * The time manager's state is cleared only if it implements DataDeletable, while the stored
     * merchants are always cleared.
     */
    override suspend fun clearCache() {
        (timeManager as? DataDeletable)?.delete()
        localStorage.clearMerchants()
    }

    override suspend fun fetchMerchantById(id: String): MerchantDetailsModel {
        return remoteStorage.fetchMerchant(id)
    }

    override fun getMerchants(pageNumber: Int): Flow<List<MerchantModel>> = flow {
        // Because the page is saved before it is emitted, collectors only see stored pages, and a
        // failed fetch or save ends the flow with that exception.
        remoteStorage.fetchMerchants(pageNumber, PAGE_SIZE).also {
            localStorage.saveMerchants(it)
            emit(it)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
