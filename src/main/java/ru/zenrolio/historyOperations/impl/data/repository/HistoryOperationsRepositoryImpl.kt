/*
 * Turns remote-storage results into models and bitmaps. History lists and operation details pass
 * through their mappers, and icon bytes are decoded with BitmapFactory. Errors from storage or the
 * mappers are not caught here and reach the caller.
 */
package ru.zenrolio.historyOperations.impl.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import ru.zenrolio.historyOperations.impl.data.mapper.DetailsOperationDtoToModelMapper
import ru.zenrolio.historyOperations.impl.data.mapper.HistoryOperationDtoToModelMapper
import ru.zenrolio.historyOperations.impl.data.remote.HistoryOperationsRemoteStorage
import ru.zenrolio.historyOperations.impl.data.repository.model.DetailsOperationModel
import ru.zenrolio.historyOperations.impl.data.repository.model.HistoryOperationModel
import ru.zenrolio.historyOperations.impl.domain.HistoryOperationsRepository

class HistoryOperationsRepositoryImpl(
    private val storage: HistoryOperationsRemoteStorage,
    private val mapperHistory: HistoryOperationDtoToModelMapper,
    private val mapperDetails: DetailsOperationDtoToModelMapper
) : HistoryOperationsRepository {

    /**
     * Keeps the order storage returns, and a single DTO the mapper rejects makes the whole call
     * throw.
     */
    override suspend fun getHistory(startDate: String?, endDate: String?): List<HistoryOperationModel> {
        return storage.fetchHistory(startDate, endDate).map { dto ->
            mapperHistory.map(dto)
        }
    }

    @Throws(IOException::class)
    override suspend fun loadIconByUrl(url: String): Bitmap? {
        val bytes = storage.loadIconBytes(url)
        // Null or empty bytes give null without calling the decoder.
        return if (bytes != null && bytes.isNotEmpty()) {
            // decodeByteArray itself returns null for data it can't decode.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            null
        }
    }

    /**
     * Fetches, then maps, with no caching, so every call reaches storage.
     */
    override suspend fun getDetailsTransaction(type: String, operationId: String): DetailsOperationModel {
        val details = storage.fetchDetailsTransaction(type, operationId)
        return mapperDetails.map(details)
    }
}
