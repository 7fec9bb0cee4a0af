/*
 * Declares the suspend calls that return raw history DTOs, a detail DTO and icon bytes.
 */
package ru.zenrolio.historyOperations.impl.data.remote

import java.io.IOException
import ru.zenrolio.historyOperations.impl.data.retrofit.model.DetailsOperationDto
import ru.zenrolio.historyOperations.impl.data.retrofit.model.HistoryOperationDto

interface HistoryOperationsRemoteStorage {
    suspend fun fetchHistory(startDate: String?, endDate: String?): List<HistoryOperationDto>
    suspend fun fetchDetailsTransaction(type: String, operationId: String): DetailsOperationDto
    /**
     * The byte load may throw IOException or return null, and callers must handle both.
     */
    @Throws(IOException::class)
    suspend fun loadIconBytes(url: String): ByteArray?
}
