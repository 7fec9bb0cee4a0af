/*
 * Serves the remote storage calls by handing each one unchanged to HistoryOperationsApi. There is
 * no mapping, caching or error handling, so HTTP errors and parse failures reach the caller as
 * exceptions.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit

import ru.zenrolio.historyOperations.impl.data.remote.HistoryOperationsRemoteStorage
import ru.zenrolio.historyOperations.impl.data.retrofit.model.DetailsOperationDto
import ru.zenrolio.historyOperations.impl.data.retrofit.model.HistoryOperationDto

class HistoryOperationsRemoteStorageImpl(
    val api: HistoryOperationsApi
) : HistoryOperationsRemoteStorage {

    override suspend fun fetchHistory(
        startDate: String?,
        endDate: String?
    ): List<HistoryOperationDto> {
        return api.getHistory(startDate, endDate)
    }

    override suspend fun loadIconBytes(iconUrl: String): ByteArray {
        // bytes() reads the whole body into memory and closes it.
        return api.loadIconByUrl(iconUrl).bytes()
    }

    override suspend fun fetchDetailsTransaction(type : String, operationId: String): DetailsOperationDto {
        return api.getDetailsTransaction(type, operationId)
    }
}
